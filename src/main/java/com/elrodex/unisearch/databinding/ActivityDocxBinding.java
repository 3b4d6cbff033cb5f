/*
 * Base binding type for the docx screen. It holds the title text view, the toolbar layout and two
 * bindable variables, a view model and a click proxy; the constructor only stores the view
 * references it receives, for a subclass to bind.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.activity.DocxActivity;
import com.elrodex.unisearch.activity.DocxViewModel;

public abstract class ActivityDocxBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @Bindable
  public DocxViewModel mViewModel;

  @Bindable
  public DocxActivity.ClickProxy mClickProxy;

  public ActivityDocxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RelativeLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.toolbarLayout = toolbarLayout;
  }
}
