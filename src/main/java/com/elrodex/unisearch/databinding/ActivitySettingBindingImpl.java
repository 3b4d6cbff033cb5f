/*
 * Connects the settings layout's nine slots: one text view shows the view model's version field,
 * and seven clickable views call the settings ClickProxy. The version field is observed under
 * local id 0. A change to it therefore reaches onFieldChange, sets bit 0x1 and is redrawn by
 * executeBindings without the view model being set again. Setting the view model also requests a
 * rebind. Setting the click proxy does not, because onClick reads the proxy when the click
 * happens.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrodex.unisearch.activity.SettingActivity;
import com.elrodex.unisearch.activity.SettingViewModel;

import callback.BindingClickListener;

/**
 * Binds the settings screen. Dirty bits: 0x1 version field, 0x2 view model, 0x4 click proxy, 0x8
 * full rebind. Slot 6 is the version text; slots 1 to 5, 7 and 8 are the back icon and the rows,
 * whose click source ids are 1 to 7 in that order.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView mboundView6;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, seven clickable views and the version text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the version ObservableField, which executeBindings registers under id
        // 0.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Slot 6 is skipped because it is the version text. Source ids follow array position, so
        // slot 7 gets id 6 (log out) and slot 8 gets id 7 (cancel account).
        int[] clickSlots = {1, 2, 3, 4, 5, 7, 8};
        for (int i = 0; i < clickSlots.length; i++) {
            View view = (View) bindings[clickSlots[i]];
            view.setTag(null);
            view.setOnClickListener(new BindingClickListener(this, i + 1));
        }
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first bind.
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
        if (BR.settingViewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else if (BR.settingClick == variableId) {
            setClickProxy((SettingActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.settingViewModel);
        super.requestRebind();
    }
    /**
     * Clicks read mClickProxy when they happen, so a new proxy needs no rebind.
     */
    public void setClickProxy(@Nullable SettingActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.settingClick);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the version field is registered, in slot 0. A fieldId of 0 is the whole-value
        // change an ObservableField reports from set.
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
        SettingViewModel viewModel = mViewModel;
        ObservableField<String> viewModelVersion = null;
        String viewModelVersionGet = null;

        // 0xb = full | view model | version
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.version
                viewModelVersion = viewModel.getVersion();
            }
            // Re-registering on each pass stops the old version field of a replaced view model
            // from triggering rebinds. With a null model, slot 0 is registered with null and the
            // text is cleared.
            updateRegistration(0, viewModelVersion);
            if (viewModelVersion != null) {
                viewModelVersionGet = viewModelVersion.get();
            }
            // For example, after the version field is set, onFieldChange leaves flags of 0x1,
            // which passes mask 0xb, so the new string is written here.
            TextViewBindingAdapter.setText(this.mboundView6, viewModelVersionGet);
        }
    }

    /**
     * sourceId 1 back, 2 about, 3 and 4 the two privacy rows, 5 clear cache, 6 log out, 7 cancel
     * account.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SettingActivity.ClickProxy clickProxy = mClickProxy;
        if (clickProxy == null) {
            return;
        }
        switch (sourceId) {
            case 1: clickProxy.back(); break;
            case 2: clickProxy.aboutMine(); break;
            case 3:
            // Both privacy rows share one handler and pass the clicked view, which is the only way
            // the proxy can tell them apart.
            case 4: clickProxy.privacy(callbackArg_0); break;
            case 5: clickProxy.clear(); break;
            case 6: clickProxy.unlogin(); break;
            case 7: clickProxy.cancelAccount(); break;
            default: break;
        }
    }
}
