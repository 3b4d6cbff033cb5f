/*
 * Connects the writing layout to its view model, click proxy and text watcher, and drives an
 * included title bar binding. The title and result ObservableFields are observed as local fields 0
 * and 1. A change to either is reported through onFieldChange, and only the matching block of
 * executeBindings runs. The watcher is swapped on the input only during a bind, and
 * mOldEditListener remembers which one is attached. The included binding is invalidated, checked
 * for pending work, given the lifecycle owner and executed together with this one, so it is never
 * left behind.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.elrodex.unisearch.activity.WritingActivity;
import com.elrodex.unisearch.activity.WritingViewModel;

import callback.BindingClickListener;

/**
 * Binds the writing screen. Slots: 0 root, 1 input, 2 start button, 3 article, 4 the included
 * title bar. Dirty bits: 0x1 title field, 0x2 result field, 0x4 view model, 0x8 click proxy,
 * 0x10 edit listener, 0x20 full rebind. Click source 1 is back, 2 starts the writing.
 */
public class ActivityWritingBindingImpl extends ActivityWritingBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The five slots match mapBindings below. The include is listed under slot 0, the root,
        // and its binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {4},
            new int[] {com.elrodex.unisearch.R.layout.include_base_title});
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final IncludeBaseTitleBinding includeBaseTitle;
    @NonNull
    public final EditText mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mClickBackListener;
    /**
     * The watcher currently attached to the input, kept so the next swap can remove it.
     */
    @Nullable
    public TextWatcher mOldEditListener;

    public ActivityWritingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityWritingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the title field (id 0) and the result field (id 1).
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.includeBaseTitle = (IncludeBaseTitleBinding) bindings[4];
        // Registering the include as contained ties it to this binding's lifecycle and rebinds.
        setContainedBinding(this.includeBaseTitle);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mClickBackListener = new BindingClickListener(this, 1);
        this.mboundView2.setOnClickListener(new BindingClickListener(this, 2));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated too, so a full rebind here also redraws the title bar.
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
        // Work pending only in the title bar still counts as pending here.
        return includeBaseTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.writingAViewModel == variableId) {
            setViewModel((WritingViewModel) variable);
        }
        else if (BR.writingAClick == variableId) {
            setClickProxy((WritingActivity.ClickProxy) variable);
        }
        else if (BR.writingEditListener == variableId) {
            setEditListener((TextWatcher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WritingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.writingAViewModel);
        super.requestRebind();
    }
    /**
     * Clicks read mClickProxy when they happen, so a new proxy needs no rebind.
     */
    public void setClickProxy(@Nullable WritingActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.writingAClick);
    }
    public void setEditListener(@Nullable TextWatcher EditListener) {
        this.mEditListener = EditListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.writingEditListener);
        // The rebind is needed because the watcher reaches the input only inside executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar's bindings follow the same lifecycle as this screen.
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0 is the title field (0x1), slot 1 the result field (0x2)
        if (fieldId == 0 && localFieldId <= 1) {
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
        WritingViewModel viewModel = mViewModel;
        TextWatcher editListener = mEditListener;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelResult = null;

        // 0x25 = full | view model | title
        if ((dirtyFlags & 0x25L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Re-registered on each pass so an old view model's title field stops triggering
            // rebinds. With no view model, the title bar gets null.
            updateRegistration(0, viewModelTitle);
            this.includeBaseTitle.setTitle(viewModelTitle != null ? viewModelTitle.get() : null);
        }
        // 0x26 = full | view model | result
        if ((dirtyFlags & 0x26L) != 0) {
            if (viewModel != null) {
                // read viewModel.result
                viewModelResult = viewModel.getResult();
            }
            // The result slot follows the same rule as the title slot, and with no view model the
            // article text is cleared.
            updateRegistration(1, viewModelResult);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelResult != null ? viewModelResult.get() : null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only on a full rebind, because the listener never changes after construction.
            this.includeBaseTitle.setClickBack(mClickBackListener);
        }
        // 0x30 = full | edit listener: the input feeds the new watcher instead of the old one
        if ((dirtyFlags & 0x30L) != 0) {
            // Removing the previous watcher before adding the new one means the input never feeds
            // both. A null watcher just detaches the old one.
            if (mOldEditListener != null) {
                this.mboundView1.removeTextChangedListener(mOldEditListener);
            }
            if (editListener != null) {
                this.mboundView1.addTextChangedListener(editListener);
            }
            mOldEditListener = editListener;
        }
        // Runs last so the title set above reaches the title bar's views in the same pass.
        executeBindingsOn(includeBaseTitle);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        WritingActivity.ClickProxy clickProxy = mClickProxy;
        if (clickProxy == null) {
            return;
        }
        // Source 1 comes from the title bar's back listener and source 2 from the start button.
        if (sourceId == 1) {
            clickProxy.back();
        } else if (sourceId == 2) {
            clickProxy.create();
        }
    }
}
