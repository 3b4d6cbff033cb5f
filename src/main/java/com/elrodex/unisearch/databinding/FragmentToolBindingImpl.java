/*
 * Maps the tools-tab layout onto twelve views, writes the view model's observable name into the
 * greeting and sends each tool view's click to one ClickProxy method. Setters and observable
 * changes set dirty bits and schedule a rebind. executeBindings later takes and clears those bits
 * under the lock, and it rewrites the greeting only when a full rebind, a new view model or a name
 * change is pending. Clicks skip the binding pass: BindingClickListener calls onClick with the
 * tool's source id, and onClick reads the proxy current at that moment.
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

import com.elrodex.unisearch.fragment.ToolFragment;
import com.elrodex.unisearch.fragment.ToolState;

import callback.BindingClickListener;

/**
 * Binds the tools tab. Dirty bits: 0x1 name field, 0x2 view model, 0x4 click proxy, 0x8 full
 * rebind. Slot 1 is the greeting; slots 2 to 11 are the tools, whose click source ids are the
 * tool styles 1 to 10.
 */
public class FragmentToolBindingImpl extends FragmentToolBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts at -1L, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final View[] toolViews = new View[10];

    public FragmentToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 is the root, 1 the greeting text and 2 to 11 the tool views. No
        // included layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, slot 0, which updateRegistration later ties to the name
        // observable.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        for (int i = 0; i < 10; i++) {
            toolViews[i] = (View) bindings[i + 2];
            toolViews[i].setTag(null);
            // The listener's id is the view's slot minus one, so bindings[5] gets i = 3 and source
            // id 4, which onClick turns into createFilm.
            toolViews[i].setOnClickListener(new BindingClickListener(this, i + 1));
        }
        setRootTag(root);
        // Schedules the first full bind so the greeting is filled before any variable is set.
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
        if (BR.toolViewModel == variableId) {
            setViewModel((ToolState) variable);
        }
        else if (BR.toolClick == variableId) {
            setClickProxy((ToolFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ToolState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.toolViewModel);
        super.requestRebind();
    }
    /**
     * Clicks read mClickProxy when they happen, so a new proxy needs no rebind.
     */
    public void setClickProxy(@Nullable ToolFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.toolClick);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the name observable, and field id 0 is what an ObservableField reports when
        // its value is set. Returning true makes the base class schedule a rebind.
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
            // Clearing the flags inside the lock means any change made while the views are being
            // written sets fresh bits and gets its own pass.
            mDirtyFlags = 0;
        }
        ToolState viewModel = mViewModel;
        ObservableField<String> viewModelName = null;
        String viewModelNameGet = null;

        // 0xb = full | view model | name
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
            // With no view model or no name this passes null, which drops the listener on the
            // earlier observable, so an old state can no longer mark this binding dirty.
            updateRegistration(0, viewModelName);
            if (viewModelName != null) {
                viewModelNameGet = viewModelName.get();
            }
            // A missing view model or an unset name writes null into the greeting.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
    }

    /**
     * sourceId is the tool's style, 1 to 10.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ToolFragment.ClickProxy clickProxy = mClickProxy;
        if (clickProxy == null) {
            return;
        }
        switch (sourceId) {
            case 1: clickProxy.createWork(); break;
            case 2: clickProxy.createSpeech(); break;
            case 3: clickProxy.createPlan(); break;
            case 4: clickProxy.createFilm(); break;
            case 5: clickProxy.createText(); break;
            case 6: clickProxy.createTogether(); break;
            case 7: clickProxy.createWorkEnd(); break;
            case 8: clickProxy.createEmotion(); break;
            case 9: clickProxy.createComposition(); break;
            case 10: clickProxy.createAdvertisement(); break;
            // Ids outside 1 to 10 fall through with no call.
            default: break;
        }
    }
}
