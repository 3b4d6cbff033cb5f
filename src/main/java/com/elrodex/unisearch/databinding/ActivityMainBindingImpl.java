/*
 * Binds the main screen's pager and bottom indicator. Setters store the MainState and the two
 * adapters and mark dirty bits, and the state's pagerIndex and center observables report through
 * onFieldChange. executeBindings takes the bits and, mask by mask, rebinds the indicator with the
 * bottom adapter and the center value, moves the pager and indicator to the page index, and
 * configures the pager with its adapter.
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

import com.elrodex.unisearch.activity.MainState;
import com.elrodex.unisearch.adapter.MainButtomAdapter;
import com.elrodex.unisearch.adapter.MainPagerAdapter;
import com.elrodex.unisearch.app.State;
import com.elrodex.unisearch.bind.MagicIndicatorBindAdapter;
import com.elrodex.unisearch.bind.ViewPagerBindingAdapter;
import com.elrodex.unisearch.ui.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 is the pagerIndex field, 0x2 the center field, 0x4 the state, 0x8 the pager
     * adapter, 0x10 the bottom adapter and 0x20 a full refresh. The value -1 holds every bit until
     * invalidateAll sets 0x20.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the three slots mapBindings fills, slot 0 is the root, slot 1 the pager and slot 2
        // the indicator; the 2 passed here is the count of observable fields.
        super(bindingComponent, root, 2
            , (MagicIndicator) bindings[2]
            , (NoScrollViewPager) bindings[1]
            );
        this.indicator.setTag(null);
        this.viewPager.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x20, which every mask in executeBindings contains, so a full
                // refresh runs every step.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mainViewModel == variableId) {
            setState((MainState) variable);
        }
        else if (BR.mainAdapter == variableId) {
            setPagerAdapter((MainPagerAdapter) variable);
        }
        else if (BR.mainBmAdapter == variableId) {
            setBottomAdapter((MainButtomAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The parameter named State shadows the State class inside this method.
     */
    public void setState(@Nullable MainState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mainViewModel);
        super.requestRebind();
    }
    public void setPagerAdapter(@Nullable MainPagerAdapter PagerAdapter) {
        this.mPagerAdapter = PagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mainAdapter);
        super.requestRebind();
    }
    public void setBottomAdapter(@Nullable MainButtomAdapter BottomAdapter) {
        this.mBottomAdapter = BottomAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mainBmAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is state.getPagerIndex() and slot 1 is state.getCenter(); the handler names
        // follow those fields.
        switch (localFieldId) {
            case 0 :
                return onPagerIndexChanged((State<Integer>) object, fieldId);
            case 1 :
                return onCenterChanged((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onPagerIndexChanged(State<Integer> ViewModelPagerIndex, int fieldId) {
        // Only a whole-value change, fieldId 0, sets the bit and asks for a rebind by returning
        // true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCenterChanged(State<Boolean> ViewModelCenter, int fieldId) {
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
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes made during the pass leave
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainState state = mState;
        MainPagerAdapter pagerAdapter = mPagerAdapter;
        MainButtomAdapter bottomAdapter = mBottomAdapter;
        int viewModelPagerIndexGet = 0;
        ObservableField<Integer> viewModelPagerIndex = null;
        boolean viewModelCenterGet = false;
        ObservableField<Boolean> viewModelCenter = null;

        if ((dirtyFlags & 0x37L) != 0) {


            // 0x25 means a full refresh, a new state or a pagerIndex change; a new state re-reads
            // and re-registers both fields.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (state != null) {
                        // read state.pagerIndex
                        viewModelPagerIndex = state.getPagerIndex();
                    }
                updateRegistration(0, viewModelPagerIndex);


                // read safeUnbox(state.pagerIndex.get())
                viewModelPagerIndexGet = ViewDataBinding.safeUnbox(viewModelPagerIndex != null ? viewModelPagerIndex.get() : null);
            }
            // 0x36 also holds 0x10 because bind needs the center value along with the adapter, so
            // a new bottom adapter re-reads center, which unboxes to false when null. For example,
            // setBottomAdapter sets 0x10, which matches 0x36 but not 0x25 or 0x28, so only the
            // indicator is rebound.
            if ((dirtyFlags & 0x36L) != 0) {

                    if (state != null) {
                        // read state.center
                        viewModelCenter = state.getCenter();
                    }
                updateRegistration(1, viewModelCenter);


                // read safeUnbox(state.center.get())
                viewModelCenterGet = ViewDataBinding.safeUnbox(viewModelCenter != null ? viewModelCenter.get() : null);
            }
        }
        if ((dirtyFlags & 0x36L) != 0) {

            MagicIndicatorBindAdapter.bind(this.indicator, bottomAdapter, viewModelCenterGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The pager and the indicator move together, using the same unboxed index.
            this.viewPager.setCurrentItem(viewModelPagerIndexGet);
            // the bottom bar highlights the page shown
            MagicIndicatorBindAdapter.changeTitle(this.indicator, viewModelPagerIndexGet);
        }
        // 0x28 means a full refresh or a new pager adapter, so a change of page index alone leaves
        // the adapter configuration untouched.
        if ((dirtyFlags & 0x28L) != 0) {

            ViewPagerBindingAdapter.mainViewPagerConfig(this.viewPager, pagerAdapter);
        }
    }
}
