/*
 * Binding for the same layout with no expressions: the constructor maps one view, clears its tag
 * and schedules one pass, and every later pass only resets the dirty bits, so no view changes
 * through this binding.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.activity.FirstViewModel;

public class ActivityFirstBindingImpl extends ActivityFirstBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x2, set by invalidateAll, is the only one used, and hasPendingBindings stays true from
     * construction until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ActivityFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable fields, which is why onFieldChange below always returns
        // false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.firstViewModel returns false.
        if (BR.firstViewModel == variableId) {
            setViewModel((FirstViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FirstViewModel ViewModel) {
        // This only stores the model, with no dirty bit, no property notification and no rebind,
        // since no binding step reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
