/*
 * Connects the VIP layout's eight slots to a VipStates holder and a click proxy. executeBindings
 * reads three states from the holder, registers them as local fields 0 to 2 and redraws every good
 * and pay choice together. A change in any of the three, reported through onFieldChange, raises
 * its own bit and triggers the same full redraw. Clicks carry their slot number as the source id,
 * and onClick turns that id into a call on the current proxy, passing a good or pay index where
 * needed.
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

import com.elrodex.unisearch.activity.VipActivity;
import com.elrodex.unisearch.activity.VipStates;
import com.elrodex.unisearch.app.State;

import callback.BindingClickListener;

/**
 * Binds the VIP screen. Dirty bits: 0x1 goods, 0x2 selected index, 0x4 pay way, 0x8 states, 0x10
 * click proxy, 0x20 full rebind. Slots 2 to 4 are the goods (click sources 2 to 4), 5 and 6 the
 * WeChat and Alipay choices, 7 the open button; source 1 is back.
 */
public class ActivityVipBindingImpl extends ActivityVipBinding implements BindingClickListener.ClickHandler {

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
    public final TextView[] goodViews = new TextView[3];
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, back, three goods, the two pay choices and the open button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: goods, selected index and pay way.
        super(bindingComponent, root, 3);
        // Slot 0, the root, only has its tag cleared. Slots 1 to 7 get source ids equal to their
        // slot numbers.
        for (int i = 0; i < 8; i++) {
            ((View) bindings[i]).setTag(null);
            if (i > 0) {
                ((View) bindings[i]).setOnClickListener(new BindingClickListener(this, i));
            }
        }
        for (int i = 0; i < 3; i++) {
            // goodViews[i] is slot i + 2, so index 0 is the first good and matches selectGood(0).
            goodViews[i] = (TextView) bindings[i + 2];
        }
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView6 = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (BR.vipStates == variableId) {
            setVipStates((VipStates) variable);
        }
        else if (BR.vipClick == variableId) {
            setClickProxy((VipActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVipStates(@Nullable VipStates VipStates) {
        this.mVipStates = VipStates;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vipStates);
        super.requestRebind();
    }
    /**
     * Clicks read mClickProxy when they happen, so a new proxy needs no rebind.
     */
    public void setClickProxy(@Nullable VipActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vipClick);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Local id n maps to bit 1 << n, so ids 0, 1 and 2 give 0x1, 0x2 and 0x4.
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
        VipStates vipStates = mVipStates;
        State<?> goods = null;
        State<Integer> selectIndex = null;
        State<Integer> payWay = null;

        // 0x2f = everything but the click proxy
        if ((dirtyFlags & 0x2fL) != 0) {
            if (vipStates != null) {
                goods = vipStates.getGoods();
                selectIndex = vipStates.getSelectIndex();
                payWay = vipStates.getPayWay();
            }
            // Registering again on every pass drops the states of an earlier VipStates. A null
            // holder registers null in all three slots.
            updateRegistration(0, goods);
            updateRegistration(1, selectIndex);
            updateRegistration(2, payWay);
            Integer selected = selectIndex == null ? null : selectIndex.get();
            Integer way = payWay == null ? null : payWay.get();
            for (int i = 0; i < 3; i++) {
                // A good with no text is hidden, so when there are fewer than three goods the
                // unused views collapse.
                String text = vipStates == null ? null : vipStates.goodText(i);
                TextViewBindingAdapter.setText(goodViews[i], text);
                goodViews[i].setVisibility(text == null ? View.GONE : View.VISIBLE);
                // selected == i unboxes the Integer. With selectIndex 1, only goodViews[1] is
                // selected, and a null index selects none.
                goodViews[i].setSelected(selected != null && selected == i);
            }
            // A pay way of 0 selects slot 5 and a pay way of 1 selects slot 6. Any other value, or
            // null, leaves both unselected.
            mboundView5.setSelected(way != null && way == 0);
            mboundView6.setSelected(way != null && way == 1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        VipActivity.ClickProxy clickProxy = mClickProxy;
        if (clickProxy == null) {
            return;
        }
        switch (sourceId) {
            case 1: clickProxy.back(); break;
            // Subtracting 2 from sources 2 to 4 gives good indexes 0 to 2, the same indexes
            // goodViews uses.
            case 2: case 3: case 4: clickProxy.selectGood(sourceId - 2); break;
            case 5: clickProxy.selectPay(0); break;
            case 6: clickProxy.selectPay(1); break;
            case 7: clickProxy.open(); break;
            default: break;
        }
    }
}
