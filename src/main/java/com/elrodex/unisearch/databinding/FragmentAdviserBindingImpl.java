/*
 * Binds the adviser tab's counselor list to the adviser state. executeBindings reads the state's
 * observable submit field and registers it in local slot 0, so later changes come back through
 * onFieldChange as dirty bit 0x1. It then hands the field's current list to the RecyclerView. The
 * adapter is attached in its own block when its bit or the full-rebind bit is set. Both
 * setVariable branches request a rebind, while onFieldChange only marks the bit and returns true.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.unisearch.adapter.AdviserListAdapter;
import com.elrodex.unisearch.base.CounselorListState;
import com.elrodex.unisearch.bind.RecyclerViewbindingAdapter;
import com.elrodex.unisearch.fragment.AdviserState;

import java.util.ArrayList;

/**
 * Binds the adviser tab: a header image and the counselor list. Dirty bits: 0x1 list field,
 * 0x2 adviser state, 0x4 adapter, 0x8 full rebind.
 */
public class FragmentAdviserBindingImpl extends FragmentAdviserBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor narrows the value to 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RecyclerView mboundView2;

    public FragmentAdviserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: 0 the root, 1 the header image, 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentAdviserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base there is one observable slot, used for the submit field; the header
        // image is handed to the base.
        super(bindingComponent, root, 1, (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.adviserViewModel == variableId) {
            this.mAdviserState = (AdviserState) variable;
            synchronized(this) {
                // 0x2 is part of the list mask 0xb, so a new state object makes the next pass
                // re-read submit and re-register it.
                mDirtyFlags |= 0x2L;
            }
            super.requestRebind();
        }
        else if (BR.adviserListAdapter == variableId) {
            this.mAdviserListAdapter = (AdviserListAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change in slot 0 with field id 0 marks the list dirty; any other pair is reported
        // as not handled.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdviserState adviserState = mAdviserState;
        ObservableField<ArrayList<CounselorListState>> adviserStateSubmit = null;
        ArrayList<CounselorListState> adviserStateSubmitGet = null;

        // 0xb = full | state | list
        if ((dirtyFlags & 0xbL) != 0) {
            if (adviserState != null) {
                // read adviserState.submit
                adviserStateSubmit = adviserState.getSubmit();
            }
            // Runs even when the field is null, replacing whatever was in slot 0, so a field from
            // an earlier state no longer reports to this binding.
            updateRegistration(0, adviserStateSubmit);
            if (adviserStateSubmit != null) {
                adviserStateSubmitGet = adviserStateSubmit.get();
            }
        }
        // 0xc = full | adapter; the adapter is attached before the list is submitted.
        if ((dirtyFlags & 0xcL) != 0) {
            RecyclerViewbindingAdapter.setAdapter(this.mboundView2, mAdviserListAdapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: a new adapter alone gives flags 0x4, and 0x4 & 0xb = 0, so the adapter is
            // set but no list is resubmitted; a changed submit gives 0x1, which passes 0xb but not
            // 0xc. A null state or null field submits a null list.
            RecyclerViewbindingAdapter.submitList(this.mboundView2, adviserStateSubmitGet);
        }
    }
}
