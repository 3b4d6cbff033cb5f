/*
 * Declares the two bindable variables of the tools tab. The state's name fills the greeting, and
 * the proxy receives tool clicks. FragmentToolBindingImpl stores and reads both.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.fragment.ToolFragment;
import com.elrodex.unisearch.fragment.ToolState;

/**
 * Binding base for the writing tools tab: a greeting and ten tool entries.
 */
public abstract class FragmentToolBinding extends ViewDataBinding {
    @Bindable
    public ToolState mViewModel;
    @Bindable
    public ToolFragment.ClickProxy mClickProxy;

    public FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
