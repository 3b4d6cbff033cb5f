/*
 * Keeps the hot-topics layout in step with HotTitleViewModel. The setters record variables and
 * dirty bits, onFieldChange marks the one observed field, and executeBindings takes and clears the
 * bits under the lock, attaches the adapter and submits the topic list. The image in slot 2
 * carries the back click, which passes through BindingClickListener to whatever click proxy is
 * current.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.unisearch.activity.HotTitleActivity;
import com.elrodex.unisearch.activity.HotTitleViewModel;
import com.elrodex.unisearch.adapter.HotTitleAdapter;
import com.elrodex.unisearch.base.TopTitleState;
import com.elrodex.unisearch.bind.RecyclerViewbindingAdapter;

import java.util.ArrayList;

import callback.BindingClickListener;

/**
 * Binds the hot-topics screen: the header image, a back button and the topic list. Dirty bits:
 * 0x1 submit field, 0x2 view model, 0x4 click proxy, 0x8 adapter, 0x10 full rebind.
 */
public class ActivityHotTitleBindingImpl extends ActivityHotTitleBinding implements BindingClickListener.ClickHandler {

    /**
     * Both are null: no included layouts and no views found only by id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows them to 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final RecyclerView mboundView3;

    public ActivityHotTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root layout, 1 an image the base class keeps, 2 the back image, 3 the
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityHotTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: the view model's submit list under id 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the lookup tags on every mapped view, the root included; with no included
        // layouts, every slot is a plain view.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView3 = (RecyclerView) bindings[3];
        setRootTag(root);
        // listeners
        this.mboundView2.setOnClickListener(new BindingClickListener(this, 1));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks, 0x18 and 0x13, contain 0x10, so this bit alone reruns both steps.
                mDirtyFlags = 0x10L;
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
        if (BR.hotTitleViewModel == variableId) {
            setViewModel((HotTitleViewModel) variable);
        }
        else if (BR.hotTitleClick == variableId) {
            setClickProxy((HotTitleActivity.ClickProxy) variable);
        }
        else if (BR.hotTitleAdapter == variableId) {
            setAdapter((HotTitleAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HotTitleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: setting only the view model gives 0x2, so the adapter step (0x18) is
            // skipped, while the list step (0x13) reads and registers the new submit field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hotTitleViewModel);
        super.requestRebind();
    }
    /**
     * Clicks read mClickProxy when they happen, so a new proxy needs no rebind.
     */
    public void setClickProxy(@Nullable HotTitleActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hotTitleClick);
    }
    public void setAdapter(@Nullable HotTitleAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 attaches the adapter again but does not resubmit the list, since 0x13 lacks 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hotTitleAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of the submit field counts; any other notification returns
        // false.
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
        HotTitleViewModel viewModel = mViewModel;
        ObservableField<ArrayList<TopTitleState>> viewModelSubmit = null;
        ArrayList<TopTitleState> viewModelSubmitGet = null;

        // 0x18 = full | adapter; attached before the list is submitted
        if ((dirtyFlags & 0x18L) != 0) {
            RecyclerViewbindingAdapter.setAdapter(this.mboundView3, mAdapter);
        }
        // 0x13 = full | view model | submit
        if ((dirtyFlags & 0x13L) != 0) {
            // Without a view model the field stays null, so its registration slot is emptied and
            // submitList gets null.
            if (viewModel != null) {
                // read viewModel.submit
                viewModelSubmit = viewModel.getSubmit();
            }
            // Registering on every pass keeps the listener on the current submit field and moves
            // it when the view model changes.
            updateRegistration(0, viewModelSubmit);
            if (viewModelSubmit != null) {
                viewModelSubmitGet = viewModelSubmit.get();
            }
            RecyclerViewbindingAdapter.submitList(this.mboundView3, viewModelSubmitGet);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Every click leads to back, since only the back image has a listener; nothing happens
        // before a proxy is set.
        HotTitleActivity.ClickProxy clickProxy = mClickProxy;
        if (clickProxy != null) {
            clickProxy.back();
        }
    }
}
