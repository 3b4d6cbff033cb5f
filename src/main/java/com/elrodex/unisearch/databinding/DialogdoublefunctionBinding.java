/*
 * Abstract binding for the confirm dialog that holds its view model and its click proxy as public
 * fields. The subclass reads the question text from the view model and sends cancel and confirm to
 * the proxy.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.dialog.DoubleFunctionDialog;

/**
 * Binding base for the confirm dialog: a question with cancel / confirm answers.
 */
public abstract class DialogdoublefunctionBinding extends ViewDataBinding {
    @Bindable
    public DoubleFunctionDialog.DoubleViewModel mViewModel;
    @Bindable
    public DoubleFunctionDialog.ClickProxy mClickProxy;

    public DialogdoublefunctionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
