/*
 * Lists the user's writing tasks through HistoryViewModel, and binds its adapter and the refresh
 * and load-more listeners into the layout. Refresh calls requestHistoryList() with its default
 * argument, and load-more passes false. Every answer arrives on historyBean: a success is handed
 * to addPage and a failure is toasted.
 */
package com.elrodex.unisearch.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.adapter.HistoryAdapter
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseActivity
import com.elrodex.unisearch.reform.showToast
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 我的创作: the user's writing tasks, newest first; pull to refresh, load more page by page.
 */
class DownLoadHistoryActivity : BaseActivity() {
    private val historyViewModel: HistoryViewModel by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_down_load_history, BR.downViewModel, historyViewModel)
            .addBindinParam(BR.downClick, ClickProxy())
            .addBindinParam(BR.historyAdapter, HistoryAdapter(this))
            .addBindinParam(BR.histroyRefresh, OnRefreshListener { historyViewModel.requestHistoryList() })
            .addBindinParam(BR.histroyLoadMore, OnLoadMoreListener { historyViewModel.requestHistoryList(false) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On failure both finish flags are set, because no page goes to addPage for this answer.
        historyViewModel.historyBean.observe(this) {
            if (it.status.success) {
                historyViewModel.addPage(it.result)
            } else {
                showToast(it.status.content)
                historyViewModel.finishRefresh.set(true)
                historyViewModel.finishLoadMore.set(true)
            }
        }
        // The first page is requested once the observer is in place, with the same call a pull to
        // refresh makes.
        historyViewModel.requestHistoryList()
    }

    inner class ClickProxy {
        fun back() {
            finish()
        }
    }
}
