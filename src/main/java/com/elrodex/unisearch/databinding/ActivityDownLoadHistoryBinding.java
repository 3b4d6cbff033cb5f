/*
 * Declares the variables the history layout binds: the view model, click proxy, list adapter, and
 * the refresh and load-more listeners. The subclass's setVariable writes these fields and its
 * executeBindings reads them.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.activity.DownLoadHistoryActivity;
import com.elrodex.unisearch.activity.HistoryViewModel;
import com.elrodex.unisearch.adapter.HistoryAdapter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Binding base for "my creations": a title bar and a refreshable, pageable list.
 */
public abstract class ActivityDownLoadHistoryBinding extends ViewDataBinding {
    @Bindable
    public HistoryViewModel mViewModel;
    @Bindable
    public DownLoadHistoryActivity.ClickProxy mClickProxy;
    @Bindable
    public HistoryAdapter mAdapter;
    @Bindable
    public OnRefreshListener mRefresh;
    @Bindable
    public OnLoadMoreListener mLoadMore;

    /**
     * _localFieldCount is how many observable fields the subclass can register; the subclass
     * passes 5.
     */
    public ActivityDownLoadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
