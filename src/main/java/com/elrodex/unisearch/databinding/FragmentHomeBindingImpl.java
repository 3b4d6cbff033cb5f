/*
 * Binds the home tab to a HomeViewModel, a HomeAdapter and a click proxy. executeBindings reads
 * five observable fields from the view model and registers each in its own local slot, so a change
 * comes back through onFieldChange as dirty bit 1 << slot. It then pushes the values into the
 * avatar, nickname, list and bottom card animation. Each block runs only when the full-rebind bit,
 * the view-model bit or its own field bit is set, so one field's change touches only its own
 * views. The adapter is attached before the list calls, and taps on five views reach the current
 * proxy through onClick.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.unisearch.adapter.HomeAdapter;
import com.elrodex.unisearch.base.HotSearchState;
import com.elrodex.unisearch.base.UserInfoState;
import com.elrodex.unisearch.bind.ImageViewBindingAdapter;
import com.elrodex.unisearch.bind.OnceBind;
import com.elrodex.unisearch.bind.RecyclerViewbindingAdapter;
import com.elrodex.unisearch.fragment.HomeFragment;
import com.elrodex.unisearch.fragment.HomeViewModel;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import callback.BindingClickListener;

/**
 * Binds the home tab. Local fields: 0 userInfoState, 1 submit, 2 notifyAdapter, 3
 * breatheAnimtaioinStart, 4 breatheAnimtaioinEnd. Dirty bits: 0x1..0x10 those fields, 0x20 view
 * model, 0x40 click proxy, 0x80 adapter, 0x100 full rebind. Click sources: 1 gotoLogin (header),
 * 2 gotoDanmaku, 3 gotoTop, 4 gotoHotSearch (banners), 5 gotoChat (ask bar).
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits are set until invalidateAll narrows the value to 0x100.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final RecyclerView mboundView14;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen views are mapped; 3 and 14 are kept in this class and most of the others are
        // handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, one for each field registered in
        // executeBindings.
        super(bindingComponent, root, 5
            , (ShapeableImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (ShapeableImageView) bindings[5]
            , (ShapeableImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (TextView) bindings[10]
            , (ShapeableImageView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (ImageView) bindings[12]
            );
        // Clears the tag on all fifteen mapped views, the root at index 0 included.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView14 = (RecyclerView) bindings[14];
        setRootTag(root);
        // listeners
        this.topCard.setOnClickListener(new BindingClickListener(this, 1));
        this.danmakuBanner.setOnClickListener(new BindingClickListener(this, 2));
        this.hotTitleBanner.setOnClickListener(new BindingClickListener(this, 3));
        this.hotSearchBanner.setOnClickListener(new BindingClickListener(this, 4));
        this.bottomCard.setOnClickListener(new BindingClickListener(this, 5));
        // Sets the full-rebind bit so the first pass fills every block, registering all five
        // fields even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x100 is in every mask, so other bits need not be
                // kept.
                mDirtyFlags = 0x100L;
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
        if (BR.homeViewModel == variableId) {
            // Each branch goes through a setter, so it also fires notifyPropertyChanged with its
            // own BR id.
            setViewModel((HomeViewModel) variable);
        }
        else if (BR.homeClick == variableId) {
            setClickProxy((HomeFragment.ClickProxy) variable);
        }
        else if (BR.homeAdapter == variableId) {
            setHomeAdapter((HomeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x20 appears in every field block's mask, so a new view model makes the next pass re-read
     * and re-register all five fields and rewrite their views.
     */
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }
    /**
     * Clicks read mClickProxy when they happen, so a new proxy needs no rebind.
     */
    public void setClickProxy(@Nullable HomeFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.homeClick);
    }
    /**
     * 0x80 drives only the setAdapter block; the notify and submit masks do not include it, so a
     * new adapter alone is not given the list again.
     */
    public void setHomeAdapter(@Nullable HomeAdapter HomeAdapter) {
        this.mHomeAdapter = HomeAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.homeAdapter);
        super.requestRebind();
    }

    /**
     * Each State registered in slot n sets dirty bit 1 << n.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a change in slot 3 (breatheAnimtaioinStart) sets 1 << 3 = 0x8, which matches
        // only the 0x128 mask. Slots outside 0 to 4 or a nonzero fieldId are not handled.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 5) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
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
        HomeViewModel viewModel = mViewModel;
        HomeAdapter homeAdapter = mHomeAdapter;
        ObservableField<UserInfoState> viewModelUserInfoState = null;
        UserInfoState viewModelUserInfoStateGet = null;
        ObservableField<ArrayList<HotSearchState>> viewModelSubmit = null;
        ArrayList<HotSearchState> viewModelSubmitGet = null;
        ObservableField<Boolean> viewModelNotifyAdapter = null;
        ObservableField<Boolean> viewModelBreatheStart = null;
        ObservableField<Boolean> viewModelBreatheEnd = null;

        // 0x121 = full | view model | userInfoState
        if ((dirtyFlags & 0x121L) != 0) {
            if (viewModel != null) {
                // read viewModel.userInfoState
                viewModelUserInfoState = viewModel.getUserInfoState();
            }
            // Registering even a null field clears slot 0, so the field of a replaced view model
            // stops reporting here.
            updateRegistration(0, viewModelUserInfoState);
            if (viewModelUserInfoState != null) {
                viewModelUserInfoStateGet = viewModelUserInfoState.get();
            }
            // With no user info, both the avatar URL and the nickname are passed as null.
            ImageViewBindingAdapter.glideheaderUrls(this.avatarImage, viewModelUserInfoStateGet != null ? viewModelUserInfoStateGet.getHeadUrl() : null);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelUserInfoStateGet != null ? viewModelUserInfoStateGet.getNickName() : null);
        }
        // 0x180 = full | adapter; attached before the list calls below
        if ((dirtyFlags & 0x180L) != 0) {
            RecyclerViewbindingAdapter.setAdapter(this.mboundView14, homeAdapter);
        }
        // 0x124 = full | view model | notifyAdapter
        if ((dirtyFlags & 0x124L) != 0) {
            if (viewModel != null) {
                viewModelNotifyAdapter = viewModel.getNotifyAdapter();
            }
            updateRegistration(2, viewModelNotifyAdapter);
            // safeUnbox turns a null Boolean into false, so a missing view model or field passes
            // false.
            RecyclerViewbindingAdapter.notifyCurrentListChanged(this.mboundView14, ViewDataBinding.safeUnbox(viewModelNotifyAdapter != null ? viewModelNotifyAdapter.get() : null));
        }
        // 0x122 = full | view model | submit
        if ((dirtyFlags & 0x122L) != 0) {
            if (viewModel != null) {
                viewModelSubmit = viewModel.getSubmit();
            }
            updateRegistration(1, viewModelSubmit);
            if (viewModelSubmit != null) {
                viewModelSubmitGet = viewModelSubmit.get();
            }
            // On a full pass the adapter is set first, then notifyCurrentListChanged runs, then
            // this submit; a null view model or field submits null.
            RecyclerViewbindingAdapter.submitList(this.mboundView14, viewModelSubmitGet);
        }
        // 0x128 = full | view model | breatheAnimtaioinStart
        if ((dirtyFlags & 0x128L) != 0) {
            if (viewModel != null) {
                viewModelBreatheStart = viewModel.getBreatheAnimtaioinStart();
            }
            updateRegistration(3, viewModelBreatheStart);
            // The start and end animation flags sit in separate slots 3 and 4, so a change to one
            // re-runs only its own call on bottomCard.
            OnceBind.setBottonAnimationStart(this.bottomCard, ViewDataBinding.safeUnbox(viewModelBreatheStart != null ? viewModelBreatheStart.get() : null));
        }
        // 0x130 = full | view model | breatheAnimtaioinEnd
        if ((dirtyFlags & 0x130L) != 0) {
            if (viewModel != null) {
                viewModelBreatheEnd = viewModel.getBreatheAnimtaioinEnd();
            }
            updateRegistration(4, viewModelBreatheEnd);
            // Like the start flag, a null field reaches the end call as false through safeUnbox.
            OnceBind.setBottonAnimationEnd(this.bottomCard, ViewDataBinding.safeUnbox(viewModelBreatheEnd != null ? viewModelBreatheEnd.get() : null));
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        HomeFragment.ClickProxy clickProxy = mClickProxy;
        // A tap before the proxy is set is dropped, and unknown source ids reach the default
        // branch and do nothing.
        if (clickProxy == null) {
            return;
        }
        switch (sourceId) {
            case 1: clickProxy.gotoLogin(); break;
            case 2: clickProxy.gotoDanmaku(); break;
            case 3: clickProxy.gotoTop(); break;
            case 4: clickProxy.gotoHotSearch(); break;
            case 5: clickProxy.gotoChat(); break;
            default: break;
        }
    }
}
