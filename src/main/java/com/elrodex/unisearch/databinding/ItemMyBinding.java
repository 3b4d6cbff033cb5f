/*
 * Abstract row binding for the Me tab: it holds the bound MyViewState in mMyViewState.
 * ItemMyBindingImpl's setter stores the state there, marks the row dirty and schedules a rebind.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.fragment.MyFragment;

/**
 * Binding base for a row of the Me tab: its icon and title.
 */
public abstract class ItemMyBinding extends ViewDataBinding {
    @Bindable
    public MyFragment.Companion.MyViewState mMyViewState;

    public ItemMyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMyViewState(@Nullable MyFragment.Companion.MyViewState myViewState);
}
