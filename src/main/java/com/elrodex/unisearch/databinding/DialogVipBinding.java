/*
 * Abstract binding for the VIP offer dialog that holds its view model and the click proxy
 * receiving the open and close taps as public fields.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.dialog.VipDialog;

/**
 * Binding base for the VIP offer dialog: open VIP or not now.
 */
public abstract class DialogVipBinding extends ViewDataBinding {
    @Bindable
    public VipDialog.VipDialogViewModel mViewModel;
    @Bindable
    public VipDialog.ClickProxy mClickProxy;

    public DialogVipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
