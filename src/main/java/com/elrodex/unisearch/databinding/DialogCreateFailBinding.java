/*
 * Abstract binding that holds the two variables of the failed-writing dialog, its view model and
 * click proxy, as public fields the subclass reads while binding and on click.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.dialog.CreateFailDialog;

/**
 * Binding base for the failed-writing dialog: the reason and the button that closes it.
 */
public abstract class DialogCreateFailBinding extends ViewDataBinding {
    @Bindable
    public CreateFailDialog.FailDialogViewModel mViewModel;
    @Bindable
    public CreateFailDialog.ClickProxy mClickProxy;

    /**
     * The local field count goes to ViewDataBinding unchanged; the subclass passes 0 because it
     * observes nothing.
     */
    public DialogCreateFailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
