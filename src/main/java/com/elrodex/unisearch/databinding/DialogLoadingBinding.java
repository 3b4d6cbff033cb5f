/*
 * Abstract binding that carries only the loading dialog's view model, as a public field the
 * subclass sets through setVariable.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.dialog.LoadingDialog;

/**
 * Binding base for the loading dialog shown while a writing task runs.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {
    @Bindable
    public LoadingDialog.LoadingViewModel mViewModel;

    public DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
