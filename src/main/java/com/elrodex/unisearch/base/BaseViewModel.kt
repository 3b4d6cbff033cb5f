/*
 * Launches coroutines in viewModelScope, which is cancelled when the view model is cleared. The
 * paging subclass builds on this: a screen passes its request to requestNewData, then feeds each
 * page it gets back to addPage, whose states the layout reads.
 */
package com.elrodex.unisearch.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrodex.unisearch.app.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    fun viewModelLaunch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)
}

/**
 * Pages through a list: a refresh asks for page 1, a load-more for the page after the last one
 * received. The rows and the refresh layout's finish flags are states that the layout binds.
 */
open class BasePageViewModel<T> : BaseViewModel() {
    /**
     * The last page number received; it is 0 before any page, so a first load-more also asks for
     * page 0 + 1 = 1.
     */
    var pageIdx = 0
    val list = State(ArrayList<T>())
    val finishRefresh = State(false)
    val finishLoadMore = State(false)
    val finishLoadMoreWithNoMoreData = State(false)

    suspend fun requestNewData(isRefresh: Boolean, block: suspend (pageIdx: Int) -> Unit) =
        block(if (isRefresh) 1 else pageIdx + 1)

    /**
     * Page 1 replaces the rows and a later page is appended; the last page ends load-more with
     * no more data.
     */
    fun addPage(page: PageBean<ArrayList<T>>) {
        pageIdx = page.pageIdx
        // Page 1 sets the received list object itself; a later page is appended to the current
        // list in place, and that same object is set again.
        list.set(if (page.pageIdx == 1) page.list else list.notN.apply { addAll(page.list) })
        finishRefresh.set(true)
        // Example: page 2 of totalPage 3 ends load-more normally, while page 3 of 3 marks that no
        // more data follows.
        if (page.pageIdx < page.totalPage) finishLoadMore.set(true) else finishLoadMoreWithNoMoreData.set(true)
    }
}
