/*
 * Declares the VIP layout's bindable variables: the VipStates holder that supplies the goods, the
 * selected index and the pay way, and the click proxy for its buttons.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.activity.VipActivity;
import com.elrodex.unisearch.activity.VipStates;

/**
 * Binding base for the VIP screen: up to three goods, the two ways to pay and the open button.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
    @Bindable
    public VipStates mVipStates;
    @Bindable
    public VipActivity.ClickProxy mClickProxy;

    /**
     * The local field count is the number of observables the subclass registers by index.
     */
    public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
