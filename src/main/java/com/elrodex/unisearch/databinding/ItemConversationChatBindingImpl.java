/*
 * Writes one chat message into its row. The message's isMe flag picks the side and colours and
 * decides whether the voice view may show. isSuccess swaps the text for the loading animation.
 * isPlayer chooses the voice art and drives the Lottie playback, and two delete flags control the
 * selection checkbox. setConversationChat marks bit 0x1 and schedules a rebind, and
 * executeBindings reads the flags once and rewrites every view.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.elrodex.unisearch.R;
import com.elrodex.unisearch.base.ConversationChatBean;
import com.elrodex.unisearch.bind.LottieBindingAdapter;

/**
 * Binds one chat row: a question (isMe) sits on the right in the app colour, an answer on the
 * left in white with its voice view; the loading view stands in for the text until isSuccess.
 * Dirty bits: 0x1 row, 0x2 full rebind.
 */
public class ItemConversationChatBindingImpl extends ItemConversationChatBinding {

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
    public final LinearLayout mboundView2;

    public ItemConversationChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the ConstraintLayout root, 1 the checkbox, 2 the LinearLayout whose
        // gravity is set, 3 and 4 the two text views, and 5 and 6 the two Lottie views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemConversationChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (LottieAnimationView) bindings[5],
                (TextView) bindings[4], (LottieAnimationView) bindings[6], (TextView) bindings[3],
                (CheckBox) bindings[1]);
        this.rootLayout.setTag(null);
        this.selectCheckBox.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        this.loadingAnimation.setTag(null);
        this.voiceAnimation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.conversationCharBean == variableId) {
            setConversationChat((ConversationChatBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setConversationChat(@Nullable ConversationChatBean ConversationChat) {
        this.mConversationChat = ConversationChat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.conversationCharBean);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        ConversationChatBean chat = mConversationChat;
        // Nothing is written when the row has no message, so the views keep the previous message's
        // state.
        if ((dirtyFlags & 0x3L) != 0 && chat != null) {
            boolean isMe = chat.isMe();
            boolean isSuccess = chat.isSuccess();
            boolean isPlayer = chat.isPlayer();
            // When the flag is false the checkbox is set to GONE, which takes it out of layout
            // rather than only hiding it.
            this.selectCheckBox.setVisibility(chat.getShowDelectBottom() ? View.VISIBLE : View.GONE);
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, chat.isDelectCheck());
            // Gravity is set on the inner LinearLayout, not the root, and that is what moves the
            // message to the end or start side.
            this.mboundView2.setGravity(isMe ? Gravity.END : Gravity.START);
            TextViewBindingAdapter.setText(this.timeText, chat.getCreateTime());
            TextViewBindingAdapter.setText(this.messageText, chat.getContent());
            // The text and the loading animation are always opposite. isSuccess true shows the
            // text and hides the loading view, and false does the reverse.
            this.messageText.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
            // Colours are literal ARGB ints, not resources. The question gets white text, and the
            // answer gets 0xFF333333 text on white.
            this.messageText.setBackgroundColor(isMe ? 0xFF5376FE : 0xFFFFFFFF);
            this.messageText.setTextColor(isMe ? 0xFFFFFFFF : 0xFF333333);
            this.loadingAnimation.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
            // The voice view needs both conditions: an answer (isMe false) that has loaded
            // (isSuccess true). A question, or an answer still loading, hides it.
            this.voiceAnimation.setVisibility(!isMe && isSuccess ? View.VISIBLE : View.GONE);
            this.voiceAnimation.setBackgroundResource(isPlayer ? R.drawable.img_voice_playing : R.drawable.img_voice_defualt);
            // The background and the Lottie playback both follow isPlayer, so changing it swaps
            // the art and the playback together.
            LottieBindingAdapter.setLottiePlayer(this.voiceAnimation, isPlayer);
        }
    }
}
