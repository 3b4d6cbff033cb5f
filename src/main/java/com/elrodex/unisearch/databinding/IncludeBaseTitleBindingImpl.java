/*
 * Binds the included title bar: the title string goes to the text view, and the back listener goes
 * to the back icon. The setters mark bits in mDirtyFlags and request a rebind; executeBindings
 * then takes and clears the bits and updates only the view each bit covers. Nothing observable is
 * registered, so the only changes come from the two setters or invalidateAll.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeBaseTitleBindingImpl extends IncludeBaseTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;

    // state
    public long mDirtyFlags = -1L;

    public IncludeBaseTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 3 views are mapped from the roots array, and roots[0] becomes the binding root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    public IncludeBaseTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // 0 local fields means no observed fields, so onFieldChange has nothing to handle. Index 0
        // is rootLayout, 1 is backIcon and 2 is the title text.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[0]
            );
        this.backIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bits of mDirtyFlags: 0x1 title, 0x2 clickBack, 0x4 full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * BR.title and BR.clickBack are taken. Any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.clickBack == variableId) {
            setClickBack((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setClickBack(@Nullable android.view.View.OnClickListener ClickBack) {
        this.mClickBack = ClickBack;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickBack);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change can need a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter call during this pass leaves a
            // new bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener clickBack = mClickBack;
            // 0x6 covers clickBack or a full rebind; passing a null listener removes any earlier
            // listener from the back icon.
            if ((dirtyFlags & 0x6L) != 0) {
                    this.backIcon.setOnClickListener(clickBack);
            }
        // 0x5 covers title or a full rebind; for example, after setTitle alone the flags are 0x1,
        // so only the text is updated and the listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
}
