/*
 * Writes one hot topic's title into a row whose root view is itself the TextView. Two variables
 * can be set, the topic and its position. Each setter stores the value, marks its own bit and
 * notifies observers, but only setTopTitle schedules a rebind. executeBindings looks only at the
 * topic bit and the full-rebind bit.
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

import com.elrodex.unisearch.base.TopTitleState;

/**
 * Binds one hot topic row: its title without the leading '#'. Dirty bits: 0x1 bean, 0x2 index,
 * 0x4 full rebind.
 */
public class ItemHotTitleBindingImpl extends ItemHotTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Every bit is set at construction; the constructor's invalidateAll then leaves only 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemHotTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot: index 0 is the root, which is also nameText, so clearing nameText's tag
        // also clears the root's.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemHotTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for the first bind because executeBindings' 0x5 mask
                // includes it.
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
        if (BR.bean == variableId) {
            setTopTitle((TopTitleState) variable);
        }
        else if (BR.index == variableId) {
            // The value is cast to Integer, so an index of another type makes setVariable throw
            // ClassCastException; null passes through.
            setTitlePosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopTitle(@Nullable TopTitleState TopTitle) {
        this.mTopTitle = TopTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setTitlePosition(@Nullable Integer TitlePosition) {
        this.mTitlePosition = TitlePosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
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
        TopTitleState topTitle = mTopTitle;
        // 0x5 = full | bean
        if ((dirtyFlags & 0x5L) != 0) {
            // Unlike the other rows, a null topic is not skipped. null is written, and the title
            // text is cleared.
            TextViewBindingAdapter.setText(this.nameText, topTitle != null ? topTitle.getNewTitle() : null);
        }
    }
}
