/*
 * Holds the back icon and root view of a title bar that other layouts include, plus a bindable
 * title string and back-click listener. Subclasses must implement both setters.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeBaseTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View rootLayout;

  @Bindable
  public String mTitle;

  @Bindable
  public View.OnClickListener mClickBack;

  public IncludeBaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, View rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.rootLayout = rootLayout;
  }

  /**
   * In IncludeBaseTitleBindingImpl the setter stores the value, sets a dirty bit, notifies
   * BR.title and requests a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setClickBack(@Nullable View.OnClickListener clickBack);
}
