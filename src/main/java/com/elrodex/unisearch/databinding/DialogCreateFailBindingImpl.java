/*
 * Connects the failed-writing dialog layout to its view model and click proxy. The constructor
 * maps three views, puts click source 1 on the second TextView, and forces a first pass with
 * invalidateAll. setVariable records which variable changed in mDirtyFlags, and executeBindings
 * takes and clears those flags under the same lock. It then copies the view model's reason into
 * the first TextView only when the full-rebind or view-model bit is set. Taps go through onClick,
 * which reads the click proxy at tap time.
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

import com.elrodex.unisearch.dialog.CreateFailDialog;

import callback.BindingClickListener;

/**
 * Binds the failed-writing dialog. Dirty bits: 0x1 view model, 0x2 click proxy, 0x4 full
 * rebind. Click source 1 closes it.
 */
public class DialogCreateFailBindingImpl extends DialogCreateFailBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts as -1L, every bit set, so anything checked before the constructor's invalidateAll
     * sees pending work; invalidateAll then narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public DialogCreateFailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: 0 the root, 1 the reason text, 2 the close button. The
        // layout has no ids or includes, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogCreateFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView2.setOnClickListener(new BindingClickListener(this, 1));
        // Sets the full-rebind bit so the first executeBindings writes the reason even if no view
        // model has been set yet; in that case the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a full pass covers every other bit, so earlier
                // bits need not be kept.
                mDirtyFlags = 0x4L;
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
        if (BR.failDialogViewModel == variableId) {
            this.mViewModel = (CreateFailDialog.FailDialogViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
        }
        else if (BR.failDialogClick == variableId) {
            // Marks 0x2 but requests no rebind: executeBindings never tests 0x2, and onClick reads
            // mClickProxy live, so the bit only keeps hasPendingBindings true until the next pass.
            this.mClickProxy = (CreateFailDialog.ClickProxy) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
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
            // Copying and clearing under one lock means a setVariable that lands during binding
            // sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only a view model is set, flags are 0x1, and 0x1 & 0x5 is nonzero, so the
        // reason is written; after only a click proxy, 0x2 & 0x5 is 0 and the text is left alone.
        CreateFailDialog.FailDialogViewModel viewModel = mViewModel;
        // 0x5 = full | view model
        if ((dirtyFlags & 0x5L) != 0) {
            // read viewModel.reason
            TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getReason() : null);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        CreateFailDialog.ClickProxy clickProxy = mClickProxy;
        // A null proxy or any source id other than 1 makes the tap do nothing.
        if (clickProxy != null && sourceId == 1) {
            clickProxy.confirm();
        }
    }
}
