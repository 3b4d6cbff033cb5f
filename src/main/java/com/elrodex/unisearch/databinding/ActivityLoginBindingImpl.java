/*
 * Connects the login layout's twelve mapped views to the login variables. The constructor clears
 * the layout tags, wires five clickable views to onClick and schedules a full rebind. Each setter
 * stores its variable, raises a dirty bit and notifies observers, but only the agreement text also
 * requests a rebind, after which executeBindings copies it into subtitleText. The two text
 * watchers skip the dirty bits entirely and are swapped directly on their inputs. Clicks are
 * routed by source id to whichever ClickProxy is stored when the click happens.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.elrodex.unisearch.activity.LoginActivity;
import com.elrodex.unisearch.activity.LoginViewModel;

import callback.BindingClickListener;

/**
 * Binds the login screen. Dirty bits: 0x1 view model, 0x2 click proxy, 0x4 agreement text, 0x8
 * full rebind. The two watchers are attached to their inputs when they are set. Click source 1
 * closes, 2 asks for a code, 3 logs in by SMS, 4 one-tap, 5 WeChat.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x8, so the
     * first executeBindings writes the agreement text.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView10;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve binding slots, with no includes and no id-only views, so every slot is a view
        // tagged in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered here, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ShapeableImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (ImageView) bindings[11]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            );
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView10 = (TextView) bindings[10];
        // The layout tags were only needed by mapBindings to find each slot, so they are cleared
        // once the views are held.
        View[] views = {rootLayout, closeImage, avatarImage, titleText, subtitleText, formLayout,
                phoneInput, codeInput, mboundView8, submitText, mboundView10, iconImage};
        for (View view : views) {
            view.setTag(null);
        }
        setRootTag(root);
        // listeners
        this.closeImage.setOnClickListener(new BindingClickListener(this, 1));
        this.mboundView8.setOnClickListener(new BindingClickListener(this, 2));
        this.submitText.setOnClickListener(new BindingClickListener(this, 3));
        this.mboundView10.setOnClickListener(new BindingClickListener(this, 4));
        this.iconImage.setOnClickListener(new BindingClickListener(this, 5));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because the full-rebind bit 0x8 already covers every
                // partial bit.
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
        // Any id not listed returns false, so the caller can tell that the variable does not
        // belong to this layout.
        if (BR.loginViewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else if (BR.loginClick == variableId) {
            setClickProxy((LoginActivity.ClickProxy) variable);
        }
        else if (BR.phoneEditListener == variableId) {
            setPhoneEditListener((TextWatcher) variable);
        }
        else if (BR.codeEditListener == variableId) {
            setCodeEditListener((TextWatcher) variable);
        }
        else if (BR.privacyTexts == variableId) {
            setAgreementText((SpannableString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Nothing in the layout reads the view model; the watchers write into it.
     */
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginViewModel);
    }
    /**
     * Clicks read mClickProxy when they happen, so a new proxy needs no rebind.
     */
    public void setClickProxy(@Nullable LoginActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginClick);
    }
    public void setPhoneEditListener(@Nullable TextWatcher PhoneEditListener) {
        // The old watcher is removed first so that a replacement never leaves both attached, and
        // passing null leaves the input with none. No dirty bit is set because executeBindings
        // never reads the watchers.
        this.phoneInput.removeTextChangedListener(mPhoneEditListener);
        this.mPhoneEditListener = PhoneEditListener;
        if (PhoneEditListener != null) {
            this.phoneInput.addTextChangedListener(PhoneEditListener);
        }
        notifyPropertyChanged(BR.phoneEditListener);
    }
    public void setCodeEditListener(@Nullable TextWatcher CodeEditListener) {
        this.codeInput.removeTextChangedListener(mCodeEditListener);
        this.mCodeEditListener = CodeEditListener;
        if (CodeEditListener != null) {
            this.codeInput.addTextChangedListener(CodeEditListener);
        }
        notifyPropertyChanged(BR.codeEditListener);
    }
    public void setAgreementText(@Nullable SpannableString AgreementText) {
        this.mAgreementText = AgreementText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.privacyTexts);
        // This rebind request is what carries the text to subtitleText, since executeBindings then
        // runs with bit 0x4 set.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered with zero local fields, so there is no change to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setter that runs during the bind
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xc = full | agreement text
        if ((dirtyFlags & 0xcL) != 0) {
            // Bits 0x1 and 0x2 are cleared above without any view update. For example, flags of
            // 0x3 only empty the pending set.
            TextViewBindingAdapter.setText(this.subtitleText, mAgreementText);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The proxy is read once into a local, so a proxy swapped during the call cannot change
        // dispatch midway. If no proxy is set, clicks are ignored.
        LoginActivity.ClickProxy clickProxy = mClickProxy;
        if (clickProxy == null) {
            return;
        }
        switch (sourceId) {
            case 1: clickProxy.close(); break;
            case 2: clickProxy.getCode(); break;
            case 3: clickProxy.login(); break;
            case 4: clickProxy.fastLogin(); break;
            case 5: clickProxy.wxLogin(); break;
            default: break;
        }
    }
}
