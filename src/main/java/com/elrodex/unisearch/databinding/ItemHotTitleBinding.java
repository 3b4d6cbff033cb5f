/*
 * Holds a hot title row's name text, a bindable TopTitleState and the row's position, both set by
 * a concrete subclass.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.base.TopTitleState;

public abstract class ItemHotTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @Bindable
  public TopTitleState mTopTitle;

  /**
   * The position is a boxed Integer, so it can be null, and code that unboxes it must check for
   * that first.
   */
  @Bindable
  public Integer mTitlePosition;

  public ItemHotTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setTopTitle(@Nullable TopTitleState topTitle);

  public abstract void setTitlePosition(@Nullable Integer titlePosition);
}
