/*
 * Binds the "my" screen: user name, VIP badge and VIP avatar from the state's userInfo field, and
 * an order list from its submit field and the adapter. Setters and observed-field callbacks set
 * bits in mDirtyFlags and request a rebind; executeBindings then takes and clears those bits and
 * updates only the views each bit covers. The two observed fields are registered under local ids 0
 * and 1, which is how onFieldChange tells them apart. Header and avatar clicks come back through
 * onClick by source id and are passed to the current click proxy.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.BindingClickListener;

/**
 * Implements ClickHandler so the two BindingClickListener objects built in the constructor call
 * back into onClick with their ids.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding implements BindingClickListener.ClickHandler {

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
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView4;
    @NonNull
    public final RecyclerView orderRecyclerView;
    @Nullable
    public final android.view.View.OnClickListener mCallback;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    // state
    public long mDirtyFlags = -1L;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of views mapBindings collects into the bindings array; the second
        // constructor then picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: index 0 is state.submit and index 1 is
        // state.userInfo, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Index 0 is the root layout, 4 the VIP badge image and 6 the order list; setTag(null)
        // clears the tag each view carried so it could be found during mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.orderRecyclerView = (RecyclerView) bindings[6];
        this.orderRecyclerView.setTag(null);
        this.avatarImage.setTag(null);
        this.headerLayout.setTag(null);
        this.vipAvatar.setTag(null);
        this.nickNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
        // These ids come back as sourceId in onClick: 1 leads to goLogin, 2 to goVip.
        mCallback2 = new BindingClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings applies every value, including the
        // background and click listeners that are set only then.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, even 0x4 from setClickProxy, which changes nothing on
        // screen because clicks read mClickProxy when they happen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bits of mDirtyFlags: 0x1 submit changed, 0x2 userInfo changed, 0x4 click proxy,
                // 0x8 state, 0x10 adapter, 0x20 full rebind. Plain assignment is enough because
                // 0x20 alone selects every part of executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    /**
     * BR.myClick, BR.myViewModel and BR.adapter map to clickProxy, state and adapter. Any other
     * id returns false, so the caller can tell the variable was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each cast throws ClassCastException for a value of the wrong type, before the matching
        // field is touched.
        boolean variableSet = true;
        if (BR.myClick == variableId) {
            setClickProxy((com.elrodex.unisearch.fragment.MyFragment.ClickProxy) variable);
        }
        else if (BR.myViewModel == variableId) {
            setState((com.elrodex.unisearch.fragment.MyState) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.elrodex.unisearch.adapter.MyAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable com.elrodex.unisearch.fragment.MyFragment.ClickProxy ClickProxy) {
        // The field is written before the bit is set, so a pass that sees 0x4 also sees the new
        // proxy; notifyPropertyChanged tells this binding's own listeners that BR.myClick changed,
        // and requestRebind schedules executeBindings.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.myClick);
        super.requestRebind();
    }
    public void setState(@Nullable com.elrodex.unisearch.fragment.MyState State) {
        // 0x8 falls inside both 0x29 and 0x2a, so a new state makes executeBindings re-read submit
        // and userInfo and move both change registrations to the new state's fields.
        this.mMyState = State;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.myViewModel);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.elrodex.unisearch.adapter.MyAdapter Adapter) {
        // 0x10 falls only inside 0x30, so a new adapter is reattached to the RecyclerView without
        // the list being submitted again.
        this.mMyAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for the submit field, 1 for the
        // userInfo field. Returning true makes the base class schedule a rebind; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeStateSubmitList((com.elrodex.unisearch.app.State<java.util.List<com.elrodex.unisearch.fragment.MyFragment.Companion.MyViewState>>) object, fieldId);
            case 1 :
                return onChangeStateUserInfo((com.elrodex.unisearch.app.State<com.elrodex.unisearch.base.UserInfoState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStateSubmitList(com.elrodex.unisearch.app.State<java.util.List<com.elrodex.unisearch.fragment.MyFragment.Companion.MyViewState>> State, int fieldId) {
        // fieldId 0 means the observed field's whole value changed; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateUserInfo(com.elrodex.unisearch.app.State<com.elrodex.unisearch.base.UserInfoState> State, int fieldId) {
        // Same rule as onChangeStateSubmitList, but it sets 0x2, so only the userInfo views are
        // rebound.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the state, a field or its value is null:
        // null text and URL, and the unselected badge.
        int stateUserInfoVipGrade = 0;
        androidx.databinding.ObservableField<java.util.List<com.elrodex.unisearch.fragment.MyFragment.Companion.MyViewState>> stateSubmit = null;
        com.elrodex.unisearch.fragment.MyState state = mMyState;
        androidx.databinding.ObservableField<com.elrodex.unisearch.base.UserInfoState> stateUserInfo = null;
        java.util.List<com.elrodex.unisearch.fragment.MyFragment.Companion.MyViewState> stateSubmitListGetValue = null;
        boolean stateUserInfoVipGradeInt0 = false;
        java.lang.String stateUserInfoHeadUrl = null;
        com.elrodex.unisearch.adapter.MyAdapter adapter = mMyAdapter;
        android.graphics.drawable.Drawable vipBadgeDrawable = null;
        com.elrodex.unisearch.base.UserInfoState stateUserInfoGet = null;
        java.lang.String stateUserInfoNickName = null;

        // 0x2b covers a full rebind, a new state, a userInfo change or a submit change, each of
        // which needs data read from the state.
        if ((dirtyFlags & 0x2bL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (state != null) {
                        // read state.submit
                        stateSubmit = state.getSubmit();
                    }
                    // Registering under id 0 replaces any earlier registration, so only the
                    // current state's submit field is watched; a null field just drops the old
                    // one.
                    updateRegistration(0, stateSubmit);


                    if (stateSubmit != null) {
                        // read state.submit.get()
                        stateSubmitListGetValue = stateSubmit.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (state != null) {
                        // read state.userInfo
                        stateUserInfo = state.getUserInfo();
                    }
                    // Same as for submit, under id 1, so userInfo changes arrive in onFieldChange
                    // as case 1.
                    updateRegistration(1, stateUserInfo);


                    if (stateUserInfo != null) {
                        // read state.userInfo.get()
                        stateUserInfoGet = stateUserInfo.get();
                    }


                // With no user info, the three values keep their defaults, so vipGrade 0 makes the
                // test below false. For example, vipGrade 2 picks icon_vip_label_sel, while 0 or
                // -1 picks icon_vip_label_del.
                if ((stateUserInfoGet != null)) {


                    // read state.userInfo.vipGrade
                    stateUserInfoVipGrade = stateUserInfoGet.getVipGrade();
                    // read state.userInfo.headUrl
                    stateUserInfoHeadUrl = stateUserInfoGet.getHeadUrl();
                    // read state.userInfo.nickName
                    stateUserInfoNickName = stateUserInfoGet.getNickName();
                }


                // read state.userInfo.vipGrade > 0
                stateUserInfoVipGradeInt0 = (stateUserInfoVipGrade) > (0);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(stateUserInfoVipGradeInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // pick the badge drawable by whether the user has a VIP grade
                vipBadgeDrawable = AppCompatResources.getDrawable(mboundView4.getContext(), stateUserInfoVipGradeInt0 ? com.elrodex.unisearch.R.drawable.icon_vip_label_sel : com.elrodex.unisearch.R.drawable.icon_vip_label_del);
            }
        }

        // 0x2a covers a full rebind, a new state or a userInfo change; the badge, VIP avatar URL
        // and nickname are set together, so all three come from the same UserInfoState.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, vipBadgeDrawable);
            com.elrodex.unisearch.bind.ImageViewBindingAdapter.glideheaderUrls(this.vipAvatar, stateUserInfoHeadUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, stateUserInfoNickName);
        }
        // 0x30 covers a full rebind or a new adapter. This runs before submitList below, so on a
        // full pass the list goes to the adapter just attached.
        if ((dirtyFlags & 0x30L) != 0) {

            com.elrodex.unisearch.bind.RecyclerViewbindingAdapter.setAdapter(this.orderRecyclerView, adapter);
        }
        // 0x29 covers a full rebind, a new state or a submit change; a null list is passed on as
        // it is.
        if ((dirtyFlags & 0x29L) != 0) {

            com.elrodex.unisearch.bind.RecyclerViewbindingAdapter.submitList(this.orderRecyclerView, stateSubmitListGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // applied only on a full rebind

            // a white background with 8dp rounded corners behind the list
            android.graphics.drawable.GradientDrawable orderBackground = new android.graphics.drawable.GradientDrawable();
            orderBackground.setColor(android.graphics.Color.WHITE);
            // 8dp is converted to pixels: at density 2.0 the radius is 16px, and at 3.0 it is
            // 24px.
            orderBackground.setCornerRadius(8.0F * this.orderRecyclerView.getResources().getDisplayMetrics().density);
            this.orderRecyclerView.setBackground(orderBackground);
            // The listeners are fixed objects, so setting them on a full rebind is enough:
            // headerLayout gets id 1 and avatarImage gets id 2.
            this.avatarImage.setOnClickListener(mCallback2);
            this.headerLayout.setOnClickListener(mCallback);
        }
    }
    /**
     * Handles source id 1, the header click: it calls goLogin, or does nothing when no click proxy
     * is set.
     */
    private void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy
        com.elrodex.unisearch.fragment.MyFragment.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {



            clickProxy.goLogin();
        }
    }
    /**
     * Handles source id 2, the avatar click: it calls goVip, or does nothing when no click proxy
     * is set.
     */
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.elrodex.unisearch.fragment.MyFragment.ClickProxy clickProxy = mClickProxy;



        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {



            clickProxy.goVip();
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids other than 1 and 2 fall to the empty default and are ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
            default: {
            }
        }
    }
}
