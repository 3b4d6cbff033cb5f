/*
 * Declares the settings layout's two bindable variables, the view model and the click proxy, which
 * the generated subclass stores and reads.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.activity.SettingActivity;
import com.elrodex.unisearch.activity.SettingViewModel;

/**
 * Binding base for the settings screen: the version text and the rows.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @Bindable
    public SettingViewModel mViewModel;
    @Bindable
    public SettingActivity.ClickProxy mClickProxy;

    /**
     * The local field count tells the base how many observables the subclass may register by
     * index.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
