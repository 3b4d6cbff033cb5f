/*
 * Fills one counselor row from a CounselorListState. The avatar value goes to the image adapter,
 * and the title, description and button text go into the three text views. setCounselorListState
 * stores the state, sets its dirty bit and schedules a rebind. executeBindings then takes and
 * clears the flags and writes all four views together whenever either bit is set.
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

import com.elrodex.unisearch.base.CounselorListState;
import com.elrodex.unisearch.bind.ImageViewBindingAdapter;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds one counselor row: avatar, name, description and the ask view (id hv) showing the
 * counselor's button text. Dirty bits: 0x1 counselor, 0x2 full rebind.
 */
public class ItemAdviserListBindingImpl extends ItemAdviserListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Begins with every bit set; the constructor's invalidateAll replaces that with the
     * full-rebind bit alone.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView mboundView4;

    public ItemAdviserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root, 1 the avatar image, 2 and 3 the two texts held by the
        // base class, and 4 the ask view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemAdviserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero local fields. The row has no observables to watch, so onFieldChange always
        // answers false.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ShapeableImageView) bindings[1],
                (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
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
        if (BR.counselorBean == variableId) {
            setCounselorListState((CounselorListState) variable);
            // Any other id returns false so the caller knows this binding did not take the
            // variable. A value that is not a CounselorListState makes the cast throw.
            return true;
        }
        return false;
    }

    @Override
    public void setCounselorListState(@Nullable CounselorListState CounselorListState) {
        this.mCounselorListState = CounselorListState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.counselorBean);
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
        CounselorListState counselor = mCounselorListState;
        // A new counselor or a full rebind rewrites every view. With no counselor the block is
        // skipped and the views keep what they last showed.
        if ((dirtyFlags & 0x3L) != 0 && counselor != null) {
            ImageViewBindingAdapter.glideUrls(this.avatarImage, counselor.getAvatar());
            TextViewBindingAdapter.setText(this.nameText, counselor.getTitle());
            TextViewBindingAdapter.setText(this.descriptionText, counselor.getDescription());
            TextViewBindingAdapter.setText(this.mboundView4, counselor.getButton());
        }
    }
}
