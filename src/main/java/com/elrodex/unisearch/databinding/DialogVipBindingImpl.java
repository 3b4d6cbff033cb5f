/*
 * Wires the VIP dialog's two tappable views to a click proxy and keeps no binding state. There is
 * no dirty-flag field, invalidateAll and executeBindings do nothing, and hasPendingBindings is
 * always false. setVariable just stores the view model or proxy. onClick reads the proxy when a
 * tap arrives, so a proxy set after the layout is shown still takes effect.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.dialog.VipDialog;

import callback.BindingClickListener;

/**
 * Binds the VIP offer dialog; it has nothing to show from its variables. Click source 1 opens
 * VIP, 2 closes.
 */
public class DialogVipBindingImpl extends DialogVipBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DialogVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: 0 the root, 1 open, 2 close. They are needed only for tags and
        // listeners, so no fields keep them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        setRootTag(root);
        // listeners
        ((View) bindings[1]).setOnClickListener(new BindingClickListener(this, 1));
        ((View) bindings[2]).setOnClickListener(new BindingClickListener(this, 2));
    }

    /**
     * Empty because no expression in the layout depends on a variable, so nothing needs marking or
     * scheduling.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Constant false, matching the empty executeBindings: this binding never has work to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Either known id is stored and returns true with no rebind; any other id returns false.
        boolean variableSet = true;
        if (BR.dialogVipViewModel == variableId) {
            this.mViewModel = (VipDialog.VipDialogViewModel) variable;
        }
        else if (BR.dialogVipClick == variableId) {
            this.mClickProxy = (VipDialog.ClickProxy) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        VipDialog.ClickProxy clickProxy = mClickProxy;
        // Taps before a proxy is set are ignored, and source ids other than 1 and 2 do nothing.
        if (clickProxy == null) {
            return;
        }
        if (sourceId == 1) {
            clickProxy.open();
        } else if (sourceId == 2) {
            clickProxy.close();
        }
    }
}
