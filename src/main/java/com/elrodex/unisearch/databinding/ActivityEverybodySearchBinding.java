/*
 * Declares the variables of the hot-search layout: its click proxy, view model and list adapter,
 * which a binding subclass sets and reads when it rebinds.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.activity.EveryBodyViewModel;
import com.elrodex.unisearch.activity.EverybodySearchActivity;
import com.elrodex.unisearch.adapter.HomeAdapter;

/**
 * Binding base for the hot-search screen: a title bar and the hot Q&A list.
 */
public abstract class ActivityEverybodySearchBinding extends ViewDataBinding {
  @Bindable
  public EverybodySearchActivity.ClickProxy mClickProxy;

  @Bindable
  public EveryBodyViewModel mViewModel;

  @Bindable
  public HomeAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable fields the subclass can register.
   */
  public ActivityEverybodySearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
