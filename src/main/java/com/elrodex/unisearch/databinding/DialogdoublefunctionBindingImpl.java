/*
 * Binds the confirm dialog. The constructor maps the root and three TextViews, puts click sources
 * 1 and 2 on the second and third, and calls invalidateAll to force a first pass. Setting the view
 * model marks bit 0x1 and requests a rebind. Setting the click proxy only stores it, since onClick
 * reads it live. executeBindings writes the view model's text into the first TextView, but only
 * when a view model is present.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrodex.unisearch.dialog.DoubleFunctionDialog;

import callback.BindingClickListener;

/**
 * Binds the confirm dialog. Dirty bits: 0x1 view model, 0x2 full rebind. Click source 1
 * cancels, 2 confirms.
 */
public class DialogdoublefunctionBindingImpl extends DialogdoublefunctionBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public DialogdoublefunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: 0 the root, 1 the question text, 2 cancel, 3 confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogdoublefunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView2.setOnClickListener(new BindingClickListener(this, 1));
        this.mboundView3.setOnClickListener(new BindingClickListener(this, 2));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and assigning it drops any earlier bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.doubleViewModel == variableId) {
            this.mViewModel = (DoubleFunctionDialog.DoubleViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
        }
        else if (BR.doubleClick == variableId) {
            // No dirty bit and no rebind: nothing shown depends on the proxy, so setting it leaves
            // hasPendingBindings unchanged.
            this.mClickProxy = (DoubleFunctionDialog.ClickProxy) variable;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a concurrent setVariable leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        DoubleFunctionDialog.DoubleViewModel viewModel = mViewModel;
        // A null view model skips the write entirely, so the TextView keeps its current text.
        // Example: with a view model set, flags 0x1 and 0x1 & 0x3 = 1, so getText is written; the
        // first pass before any view model (flags 0x2) writes nothing.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel.text
            TextViewBindingAdapter.setText(this.mboundView1, viewModel.getText());
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        DoubleFunctionDialog.ClickProxy clickProxy = mClickProxy;
        // Taps that arrive before a proxy is set are dropped; other source ids do nothing.
        if (clickProxy == null) {
            return;
        }
        if (sourceId == 1) {
            clickProxy.cancel();
        } else if (sourceId == 2) {
            clickProxy.sure();
        }
    }
}
