/*
 * Keeps the history list screen in step with HistoryViewModel and a SmartRefreshLayout.
 * setVariable records variables and sets dirty bits, onFieldChange turns changes of the view
 * model's fields into bits, and executeBindings takes those bits and reapplies only the affected
 * parts. It also owns the included title bar binding: it gives that binding the back listener and
 * title, and passes on invalidation, pending checks, the lifecycle owner and execution, so the two
 * act as one binding.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.unisearch.activity.DownLoadHistoryActivity;
import com.elrodex.unisearch.activity.HistoryViewModel;
import com.elrodex.unisearch.adapter.HistoryAdapter;
import com.elrodex.unisearch.base.WiritingSubmitDetailsState;
import com.elrodex.unisearch.bind.RecyclerViewbindingAdapter;
import com.elrodex.unisearch.bind.SmartRefreshLayoutBindingAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import callback.BindingClickListener;

/**
 * Binds "my creations". Slots: 0 root, 1 refresh layout, 2 list, 3 the included title bar.
 * Local fields (dirty bits 0x1..0x10): title, list, finishRefresh, finishLoadMore,
 * finishLoadMoreWithNoMoreData. Dirty bits: 0x20 view model, 0x40 click proxy, 0x80 adapter,
 * 0x100 refresh listener, 0x200 load-more listener, 0x400 full rebind. Click source 1 is back.
 */
public class ActivityDownLoadHistoryBindingImpl extends ActivityDownLoadHistoryBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots; the root at index 0 holds the include in slot 3, which is inflated from
        // include_base_title and yields a child binding instead of a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {3},
            new int[] {com.elrodex.unisearch.R.layout.include_base_title});
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x400.
     */
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final IncludeBaseTitleBinding includeBaseTitle;
    @NonNull
    public final SmartRefreshLayout mboundView1;
    @NonNull
    public final RecyclerView mboundView2;
    // listeners
    @Nullable
    public final View.OnClickListener mClickBackListener;

    public ActivityDownLoadHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityDownLoadHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local observable fields, ids 0 to 4, which executeBindings registers.
        super(bindingComponent, root, 5);
        ((View) bindings[0]).setTag(null);
        this.includeBaseTitle = (IncludeBaseTitleBinding) bindings[3];
        // Marks the title binding as contained in this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.includeBaseTitle);
        this.mboundView1 = (SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mClickBackListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: every mask in executeBindings contains 0x400, so this
                // bit alone reruns all steps.
                mDirtyFlags = 0x400L;
        }
        // The child is invalidated too, so a full rebind also redraws the title bar.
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
        // Pending work in the title bar counts as pending here.
        return includeBaseTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.downViewModel == variableId) {
            this.mViewModel = (HistoryViewModel) variable;
            // Example: a new view model sets 0x20, which the masks 0x420, 0x421, 0x4a2, 0x424,
            // 0x428 and 0x430 all contain, so all five fields are registered again and their
            // values pushed.
            setDirty(0x20L, BR.downViewModel);
        }
        else if (BR.downClick == variableId) {
            // clicks read mClickProxy when they happen, so a new proxy needs no rebind
            this.mClickProxy = (DownLoadHistoryActivity.ClickProxy) variable;
            synchronized(this) {
                // No step in executeBindings tests 0x40.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.downClick);
        }
        else if (BR.historyAdapter == variableId) {
            this.mAdapter = (HistoryAdapter) variable;
            setDirty(0x80L, BR.historyAdapter);
        }
        else if (BR.histroyRefresh == variableId) {
            this.mRefresh = (OnRefreshListener) variable;
            setDirty(0x100L, BR.histroyRefresh);
        }
        else if (BR.histroyLoadMore == variableId) {
            this.mLoadMore = (OnLoadMoreListener) variable;
            setDirty(0x200L, BR.histroyLoadMore);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Used by every variable that changes what is shown: it sets the bit under the lock, tells
     * observers, then schedules a pass.
     */
    private void setDirty(long flag, int variableId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so any LiveData it binds is observed under this
        // screen's lifecycle.
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field n marks dirty bit 1 << n
        if (fieldId == 0) {
            // Example: finishLoadMore is local id 3 and sets 0x8, which only the 0x428 mask holds,
            // so only load-more is ended.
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
        HistoryViewModel viewModel = mViewModel;
        HistoryAdapter adapter = mAdapter;
        ObservableField<String> title = null;
        ObservableField<ArrayList<WiritingSubmitDetailsState>> list = null;
        ObservableField<Boolean> finishRefresh = null;
        ObservableField<Boolean> finishLoadMore = null;
        ObservableField<Boolean> noMoreData = null;
        // The field objects are looked up on every pass, but only steps whose mask matches use
        // them; with no view model they stay null, and each step falls back to null or false.
        if (viewModel != null) {
            title = viewModel.getTitle();
            list = viewModel.getList();
            finishRefresh = viewModel.getFinishRefresh();
            finishLoadMore = viewModel.getFinishLoadMore();
            noMoreData = viewModel.getFinishLoadMoreWithNoMoreData();
        }
        // 0x420 = full | view model: the fields are registered again
        if ((dirtyFlags & 0x420L) != 0) {
            updateRegistration(0, title);
            updateRegistration(1, list);
            updateRegistration(2, finishRefresh);
            updateRegistration(3, finishLoadMore);
            updateRegistration(4, noMoreData);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Only a full rebind hands over the back listener, since it is fixed for this
            // binding's life; a back tap reaches onClick with source 1.
            this.includeBaseTitle.setClickBack(mClickBackListener);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // A title change marks 0x1 and lands here; the title bar applies it when
            // executeBindingsOn runs it at the end.
            this.includeBaseTitle.setTitle(title != null ? title.get() : null);
        }
        // 0x700 = full | either listener
        if ((dirtyFlags & 0x700L) != 0) {
            // Both listeners are passed together, so a change to either one sets both on the
            // layout again.
            SmartRefreshLayoutBindingAdapter.setSMLZListener(this.mboundView1, mRefresh, mLoadMore);
        }
        // 0x480 = full | adapter; the adapter is attached before the rows are submitted
        if ((dirtyFlags & 0x480L) != 0 && adapter != null) {
            // A null adapter leaves the one already attached in place.
            RecyclerViewbindingAdapter.setAdapter(this.mboundView2, adapter);
        }
        if ((dirtyFlags & 0x4a2L) != 0) {
            // 0x4a2 = full | adapter | view model | list, so a new adapter gets the current rows
            // right away.
            RecyclerViewbindingAdapter.submitList(this.mboundView2, list != null ? list.get() : null);
        }
        // the refresh finishes before load-more is ended, so a refresh that clears "no more data"
        // comes first
        if ((dirtyFlags & 0x424L) != 0) {
            // A missing field or a null value counts as false, through the null check and
            // safeUnbox.
            SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.mboundView1, finishRefresh != null && ViewDataBinding.safeUnbox(finishRefresh.get()));
        }
        if ((dirtyFlags & 0x428L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.mboundView1, finishLoadMore != null && ViewDataBinding.safeUnbox(finishLoadMore.get()));
        }
        if ((dirtyFlags & 0x430L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.mboundView1, noMoreData != null && ViewDataBinding.safeUnbox(noMoreData.get()));
        }
        // Runs the title bar's pending bindings after this binding's own, in the same pass.
        executeBindingsOn(includeBaseTitle);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        DownLoadHistoryActivity.ClickProxy clickProxy = mClickProxy;
        // Source 1 is the only one; a tap before a proxy is set is dropped.
        if (clickProxy != null && sourceId == 1) {
            clickProxy.back();
        }
    }
}
