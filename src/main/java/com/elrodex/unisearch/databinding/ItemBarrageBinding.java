/*
 * Binding for a barrage row: it has no fixed views, only a bindable HotState that a subclass must
 * accept through setHotState.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.base.HotState;

public abstract class ItemBarrageBinding extends ViewDataBinding {
  @Bindable
  public HotState mHotState;

  public ItemBarrageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHotState(@Nullable HotState hotState);
}
