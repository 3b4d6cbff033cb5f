/*
 * Holds the adviser screen's one fixed image view and two bindable variables, a screen state and a
 * list adapter, which a concrete subclass reads when it binds them to views.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.adapter.AdviserListAdapter;
import com.elrodex.unisearch.fragment.AdviserState;

public abstract class FragmentAdviserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  public AdviserState mAdviserState;

  @Bindable
  public AdviserListAdapter mAdviserListAdapter;

  /**
   * _localFieldCount is how many observable fields a subclass will register for change callbacks;
   * this class only passes it on to ViewDataBinding.
   */
  public FragmentAdviserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
