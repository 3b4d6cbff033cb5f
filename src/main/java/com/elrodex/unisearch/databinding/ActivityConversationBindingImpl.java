/*
 * Keeps the conversation layout in step with ConversationViewModel and its bound variables.
 * Reading a view-model field in executeBindings also registers it under a local id, so a later set
 * on that field reaches onFieldChange and marks its bit, while setVariable marks bits for the
 * variables. Both lead to requestRebind, and executeBindings then reruns only the steps whose
 * masks those bits hit. Clicks reach the activity's ClickProxy through onClick, and typed text
 * flows back into the view model.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.unisearch.activity.ConversationActivity;
import com.elrodex.unisearch.activity.ConversationViewModel;
import com.elrodex.unisearch.adapter.ConversationChatAdapter;
import com.elrodex.unisearch.base.ConversationChatBean;
import com.elrodex.unisearch.bind.RecyclerViewbindingAdapter;

import java.util.ArrayList;

import callback.BindingClickListener;

/**
 * Binds the conversation screen. Local fields: 0 submit, 1 notifyChangeDataAdapter,
 * 2 moveAdapterToBottom, 3 recyclerviewIsEditState, 4 sendMessageSuccess. Dirty bits: 0x1..0x10
 * those fields, 0x20 view model, 0x40 click proxy, 0x80 adapter, 0x100 chat enabled, 0x200 full
 * rebind. The input writes homeEditText as it changes and is emptied once a question is sent.
 * Click sources: 1 back, 2 cancel, 3 delete, 4 send.
 */
public class ActivityConversationBindingImpl extends ActivityConversationBinding implements BindingClickListener.ClickHandler {

    /**
     * Both are null: the layout has no included layouts and no views found only by id, so every
     * slot is a tagged view.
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
     * Starts with every bit set; the constructor's invalidateAll replaces it with the single
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView10;

    public ActivityConversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, with index 0 the root; the second constructor casts each slot to the type
        // its view has in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can register, local ids 0 to 4; the
        // views passed up are the ones the base class exposes by name.
        super(bindingComponent, root, 5, (TextView) bindings[2], (TextView) bindings[3],
                (RecyclerView) bindings[4], (EditText) bindings[9], (RelativeLayout) bindings[8],
                (LinearLayoutCompat) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.messageList.setTag(null);
        this.footerLayout.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.bottomBar.setTag(null);
        this.inputField.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView1.setOnClickListener(new BindingClickListener(this, 1));
        this.mboundView6.setOnClickListener(new BindingClickListener(this, 2));
        this.mboundView7.setOnClickListener(new BindingClickListener(this, 3));
        this.mboundView10.setOnClickListener(new BindingClickListener(this, 4));
        // Edits made while no view model is set are dropped, and the text is copied with toString,
        // so the view model never holds the live Editable.
        this.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ConversationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getHomeEditText().setValue(s.toString());
                }
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: every mask in executeBindings contains 0x200, so this
                // bit alone reruns all steps.
                mDirtyFlags = 0x200L;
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
        long flag;
        // An id this layout does not use returns false, so the caller learns the variable was not
        // meant for it.
        if (BR.conversationViewModel == variableId) {
            this.mViewModel = (ConversationViewModel) variable;
            // Example: a new view model sets 0x20, which every field mask from 0x221 to 0x230
            // contains, so all five fields are read and registered again against it.
            flag = 0x20L;
        }
        else if (BR.conversationClick == variableId) {
            // Clicks read mClickProxy when they happen, so a new proxy needs no rebind.
            this.mClickProxy = (ConversationActivity.ClickProxy) variable;
            return true;
        }
        else if (BR.conversationAdapter == variableId) {
            this.mChatAdapter = (ConversationChatAdapter) variable;
            flag = 0x80L;
        }
        else if (BR.conversationChatMessageBottom == variableId) {
            this.mChatEnabled = (Boolean) variable;
            flag = 0x100L;
        }
        else {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        // Tells observers of this binding, then schedules a pass; several calls made before it
        // runs end in one executeBindings with their bits ORed.
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports on set. Example: local id
        // 3, recyclerviewIsEditState, marks 0x8, which only the 0x228 mask holds, so only the
        // footer visibility is redone.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 5) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers a field of the view model under its local id and reads it; null without one.
     */
    private <T> T field(int localFieldId, ObservableField<T> field) {
        // Registering under an id replaces what was there, so a swapped view model no longer
        // triggers through its old fields, and a null field just empties the slot.
        updateRegistration(localFieldId, field);
        return field == null ? null : field.get();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving while the steps
        // below run marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversationViewModel viewModel = mViewModel;
        boolean vm = viewModel != null;

        // 0x280 = full | adapter; the adapter is attached before the list calls below.
        if ((dirtyFlags & 0x280L) != 0) {
            RecyclerViewbindingAdapter.setAdapter(this.messageList, mChatAdapter);
        }
        // 0x221 = full | view model | submit
        if ((dirtyFlags & 0x221L) != 0) {
            // A missing view model passes null to submitList; each rebind of the model registers
            // its current submit field again.
            ArrayList<ConversationChatBean> submit = field(0, vm ? viewModel.getSubmit() : null);
            RecyclerViewbindingAdapter.submitList(this.messageList, submit);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            Boolean notify = field(1, vm ? viewModel.getNotifyChangeDataAdapter() : null);
            // safeUnbox reads a null flag, or a missing view model, as false.
            RecyclerViewbindingAdapter.notifyCurrentListChanged(this.messageList, ViewDataBinding.safeUnbox(notify));
        }
        if ((dirtyFlags & 0x224L) != 0) {
            Boolean move = field(2, vm ? viewModel.getMoveAdapterToBottom() : null);
            // ObservableField.set notifies only when the new value differs from the one it holds,
            // so setting true while it already holds true does not rerun this step.
            RecyclerViewbindingAdapter.monveAdapterToBottom(this.messageList, ViewDataBinding.safeUnbox(move));
        }
        if ((dirtyFlags & 0x228L) != 0) {
            Boolean edit = field(3, vm ? viewModel.getRecyclerviewIsEditState() : null);
            // GONE rather than INVISIBLE, so outside edit mode the footer takes no room.
            this.footerLayout.setVisibility(ViewDataBinding.safeUnbox(edit) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            Boolean sent = field(4, vm ? viewModel.getSendMessageSuccess() : null);
            if (ViewDataBinding.safeUnbox(sent)) {
                // Only true empties the input, and false leaves it as typed; clearing also fires
                // the text watcher, which writes an empty string to homeEditText.
                this.inputField.setText("");
            }
        }
        // 0x300 = full | chat enabled
        if ((dirtyFlags & 0x300L) != 0) {
            // A null mChatEnabled unboxes to false, so the bar stays hidden until true is set.
            this.bottomBar.setVisibility(ViewDataBinding.safeUnbox(mChatEnabled) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ConversationActivity.ClickProxy clickProxy = mClickProxy;
        // A click before a proxy is set is dropped, and an unknown source id does nothing.
        if (clickProxy == null) {
            return;
        }
        switch (sourceId) {
            case 1: clickProxy.back(); break;
            case 2: clickProxy.editCancelButton(); break;
            case 3: clickProxy.editDelectButton(); break;
            case 4: clickProxy.sendMessage(); break;
            default: break;
        }
    }
}
