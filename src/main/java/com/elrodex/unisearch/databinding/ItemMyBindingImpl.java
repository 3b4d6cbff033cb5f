/*
 * Writes a MyViewState into a row's ImageView and TextView. setMyViewState and invalidateAll set
 * bits in mDirtyFlags under the object's lock and request a rebind. executeBindings later takes
 * and clears those bits in one locked step. It then writes the icon with
 * ImageViewBindingAdapter.setImgViewImg and the title with TextViewBindingAdapter.setText. Views
 * come by position from the array mapBindings returns, with slot 0 the root.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrodex.unisearch.bind.ImageViewBindingAdapter;
import com.elrodex.unisearch.fragment.MyFragment;

/**
 * Binds a row of the Me tab. Dirty bits: 0x1 row, 0x2 full rebind. Slot 1 is the icon, slot 2 the
 * title.
 */
public class ItemMyBindingImpl extends ItemMyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views looked up by id, mapBindings finds the three views
        // by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces this with 0x2 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public ItemMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: root, icon and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        boolean variableSet = true;
        // Only BR.bean is accepted; any other id leaves the state alone and returns false. A value
        // that is not a MyViewState throws ClassCastException.
        if (BR.bean == variableId) {
            setMyViewState((MyFragment.Companion.MyViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyViewState(@Nullable MyFragment.Companion.MyViewState MyViewState) {
        this.mMyViewState = MyViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so a change inside a MyViewState never triggers a rebind;
        // only setMyViewState does.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing together means a setMyViewState that lands during binding sets
            // fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        MyFragment.Companion.MyViewState myViewState = mMyViewState;

        // 0x3 = full | row
        if ((dirtyFlags & 0x3L) != 0 && myViewState != null) {
            // A null state writes nothing, so the views keep what they showed last. Example: flags
            // 0x2 with no state set skip this, while flags 0x3 after setMyViewState write both
            // views.
            ImageViewBindingAdapter.setImgViewImg(this.mboundView1, myViewState.getIcon());
            TextViewBindingAdapter.setText(this.mboundView2, myViewState.getTitle());
        }
    }
}
