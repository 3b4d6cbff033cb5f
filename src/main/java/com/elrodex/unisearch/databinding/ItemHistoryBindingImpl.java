/*
 * Fills one history row from a WiritingSubmitDetailsState. The title and creation time are copied
 * as text, and the numeric status becomes one of three labels. setSubmitDetails stores the state,
 * marks bit 0x1 and schedules a rebind. executeBindings takes and clears the flags under the lock
 * and writes the three views whenever the state or a full rebind is pending.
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

import com.elrodex.unisearch.base.WiritingSubmitDetailsState;

/**
 * Binds one row of "my creations": title, status (2 done, -1 failed, else still writing) and
 * date. Dirty bits: 0x1 submitDetails, 0x2 full rebind.
 */
public class ItemHistoryBindingImpl extends ItemHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    public ItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, then the title, status and date text views in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares no local fields, since nothing in the row is observed, so onFieldChange never
        // asks for a rebind.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.historyBean == variableId) {
            setSubmitDetails((WiritingSubmitDetailsState) variable);
            return true;
        }
        // Unknown ids return false, which tells the caller this binding did not take the variable.
        return false;
    }

    @Override
    public void setSubmitDetails(@Nullable WiritingSubmitDetailsState SubmitDetails) {
        this.mSubmitDetails = SubmitDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.historyBean);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        WiritingSubmitDetailsState submitDetails = mSubmitDetails;
        // A null state skips the write and leaves the previous row's text in place.
        if ((dirtyFlags & 0x3L) != 0 && submitDetails != null) {
            int status = submitDetails.getStatus();
            TextViewBindingAdapter.setText(this.titleText, submitDetails.getTitle());
            // The status is tested against 2 first, then -1. Every other value, such as 0 or 1,
            // falls through to the third label.
            TextViewBindingAdapter.setText(this.statusText, status == 2 ? "已完成" : status == -1 ? "创作失败" : "创作中");
            TextViewBindingAdapter.setText(this.dateText, submitDetails.getCreateTime());
        }
    }
}
