/*
 * Binds the hot-search screen: a root ConstraintLayout, a RecyclerView and an included title bar.
 * Setters store the click proxy, view model and adapter and mark dirty bits, and changes in the
 * view model's two observable fields reach onFieldChange and mark more bits. executeBindings takes
 * and clears the bits, reads only what they cover, pushes it to the RecyclerView through
 * RecyclerViewbindingAdapter, and then runs the included title bar binding. A back click goes
 * through the back listener to whichever click proxy is current.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.unisearch.activity.EveryBodyViewModel;
import com.elrodex.unisearch.activity.EverybodySearchActivity;
import com.elrodex.unisearch.adapter.HomeAdapter;
import com.elrodex.unisearch.app.State;
import com.elrodex.unisearch.base.HotSearchState;
import com.elrodex.unisearch.bind.RecyclerViewbindingAdapter;

import java.util.ArrayList;

import callback.BindingClickListener;

public class ActivityEverybodySearchBindingImpl extends ActivityEverybodySearchBinding implements BindingClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: the root at slot 0 carries one include, the title bar layout, whose
        // binding goes in slot 2; the RecyclerView takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {2},
            new int[] {com.elrodex.unisearch.R.layout.include_base_title});
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 is the submit field, 0x2 the notifyAdapter field, 0x4 the click proxy, 0x8
     * the view model, 0x10 the adapter and 0x20 a full refresh. Starting at -1 sets every bit
     * until the constructor's invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final IncludeBaseTitleBinding includeBaseTitle;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView mboundView1;
    // listeners
    @Nullable
    public final View.OnClickListener mClickBackListener;

    public ActivityEverybodySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityEverybodySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for viewModel.getSubmit() and 1 for
        // viewModel.getNotifyAdapter(), matching the updateRegistration calls and the
        // onFieldChange switch.
        super(bindingComponent, root, 2);
        this.includeBaseTitle = (IncludeBaseTitleBinding) bindings[2];
        setContainedBinding(this.includeBaseTitle);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mClickBackListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a full refresh replaces any pending bits with
                // 0x20. Every mask in executeBindings includes 0x20, so all steps run, and the
                // included title bar is invalidated as well.
                mDirtyFlags = 0x20L;
        }
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the three handled here returns false, telling the caller that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.everyBodyClick == variableId) {
            setClickProxy((EverybodySearchActivity.ClickProxy) variable);
        }
        else if (BR.everyBodyViewModel == variableId) {
            setViewModel((EveryBodyViewModel) variable);
        }
        else if (BR.everyBodyAdapter == variableId) {
            setAdapter((HomeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable EverybodySearchActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // No step in executeBindings tests 0x4, because the back listener reads mClickProxy at
            // click time, so a new proxy takes effect without a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.everyBodyClick);
        super.requestRebind();
    }
    public void setViewModel(@Nullable EveryBodyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.everyBodyViewModel);
        super.requestRebind();
    }
    public void setAdapter(@Nullable HomeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.everyBodyAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the submit field and 1 for
        // the notifyAdapter field; any other id changes nothing.
        switch (localFieldId) {
            case 0 :
                return onHotSearchListChanged((State<ArrayList<HotSearchState>>) object, fieldId);
            case 1 :
                return onLoadingChanged((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onHotSearchListChanged(State<ArrayList<HotSearchState>> ViewModelHotSearchList, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets the bit. Other property ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(State<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EveryBodyViewModel viewModel = mViewModel;
        HomeAdapter adapter = mAdapter;
        Boolean viewModelLoadingGet = null;
        ObservableField<ArrayList<HotSearchState>> viewModelHotSearchList = null;
        boolean viewModelLoadingValue = false;
        ArrayList<HotSearchState> viewModelHotSearchListGet = null;
        ObservableField<Boolean> viewModelLoading = null;

        if ((dirtyFlags & 0x2bL) != 0) {
            // 0x29 means a full refresh, a new view model or a submit change. For example,
            // setViewModel sets 0x8, which matches both 0x29 and 0x2a, so both fields are read
            // again from the new model and registered again.
            if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submit
                    viewModelHotSearchList = viewModel.getSubmit();
                }
                // Registering even a null value keeps slot 0 following the current model's field
                // instead of a replaced one.
                updateRegistration(0, viewModelHotSearchList);


                if (viewModelHotSearchList != null) {
                    // read viewModel.submit.get()
                    viewModelHotSearchListGet = viewModelHotSearchList.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.notifyAdapter
                    viewModelLoading = viewModel.getNotifyAdapter();
                }
                updateRegistration(1, viewModelLoading);


                // With no model or a null value, the safeUnbox below yields false, and
                // notifyCurrentListChanged then receives false.
                if (viewModelLoading != null) {
                    // read viewModel.notifyAdapter.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }


                // read safeUnbox(viewModel.notifyAdapter.get())
                viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoadingGet);
            }
        }
        // Only a full refresh sets 0x20, so the back listener and the fixed title are applied on
        // the first pass and after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.includeBaseTitle.setClickBack(mClickBackListener);
            this.includeBaseTitle.setTitle("热门搜索");
        }
        // This step runs before the two list steps. When the adapter and a list are both dirty,
        // the RecyclerView already holds the new adapter by the time the list is handed over.
        if ((dirtyFlags & 0x30L) != 0) {

            RecyclerViewbindingAdapter.setAdapter(this.mboundView1, adapter);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            RecyclerViewbindingAdapter.notifyCurrentListChanged(this.mboundView1, viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            RecyclerViewbindingAdapter.submitList(this.mboundView1, viewModelHotSearchListGet);
        }
        // The title bar's own pass runs last, after it has received the listener and title above.
        executeBindingsOn(includeBaseTitle);
    }
    // Invoked by the title bar's back button.
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        EverybodySearchActivity.ClickProxy clickProxy = mClickProxy;



        // A click before any proxy is set, or after the proxy is set to null, does nothing.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            clickProxy.back();
        }
    }
}
