/*
 * Declares the hot Q&A row's single bindable variable and the answer text view. The answer view is
 * a public final field that ItemHomeBindingImpl never writes.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.base.HotSearchState;

/**
 * Hot Q&A row binding. The answer text is left to HomeAdapter, which collapses it.
 */
public abstract class ItemHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemHomeHotAnswer;

  @Bindable
  public HotSearchState mHomeBean;

  public ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemHomeHotAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeHotAnswer = itemHomeHotAnswer;
  }

  /**
   * ItemHomeBindingImpl implements this by storing the state, marking it dirty and scheduling a
   * rebind.
   */
  public abstract void setHomeBean(@Nullable HotSearchState homeBean);
}
