/*
 * Binds the consent dialog. The constructor maps the root and three TextViews, attaches click
 * sources 1 and 2 to the second and third, and asks for a full pass. setVariable marks one dirty
 * bit per variable, but only the policy text requests a rebind, since it is the only value shown.
 * executeBindings copies that text into the first TextView when its bit or the full-rebind bit is
 * set. onClick forwards the two taps to whatever proxy is set at that moment.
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

import com.elrodex.unisearch.dialog.PrivacyDialog;

import callback.BindingClickListener;

/**
 * Binds the consent dialog. Dirty bits: 0x1 view model, 0x2 click proxy, 0x4 texts, 0x8 full
 * rebind. Click source 1 agrees, 2 refuses.
 */
public class DialogPrivacyBindingImpl extends DialogPrivacyBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public DialogPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: 0 the root, 1 the policy text, 2 agree, 3 refuse. There are no
        // ids or includes, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Assignment drops any earlier bits; the full-rebind bit 0x8 already makes
                // executeBindings write the text.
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
        if (BR.privacyViewModel == variableId) {
            this.mViewModel = (PrivacyDialog.PrivacyViewModel) variable;
            synchronized(this) {
                // No rebind is requested: executeBindings tests only 0x4 and 0x8, so this bit only
                // keeps hasPendingBindings true until the next pass.
                mDirtyFlags |= 0x1L;
            }
        }
        else if (BR.privacyClick == variableId) {
            this.mClickProxy = (PrivacyDialog.ClickProxy) variable;
            synchronized(this) {
                // The proxy is read live in onClick, so storing it is enough and no pass is
                // scheduled.
                mDirtyFlags |= 0x2L;
            }
        }
        else if (BR.privacyTexts == variableId) {
            this.mPrivacyTexts = (CharSequence) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            // Only the policy text reaches the screen, so only this variable schedules a pass.
            super.requestRebind();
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
            // Reading and clearing under one lock means a variable set during binding leaves its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        // 0xc = full | texts
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: setVariable with the texts id gives flags 0x4, and 0x4 & 0xc = 0x4, so the
            // text is written; setting only the proxy gives 0x2 & 0xc = 0 and the text stays. A
            // null text is passed to setText as null.
            TextViewBindingAdapter.setText(this.mboundView1, mPrivacyTexts);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        PrivacyDialog.ClickProxy clickProxy = mClickProxy;
        // Taps that arrive before a proxy is set are dropped, not queued.
        if (clickProxy == null) {
            return;
        }
        // Source ids other than 1 and 2 fall through and do nothing.
        if (sourceId == 1) {
            clickProxy.agree();
        } else if (sourceId == 2) {
            clickProxy.refuse();
        }
    }
}
