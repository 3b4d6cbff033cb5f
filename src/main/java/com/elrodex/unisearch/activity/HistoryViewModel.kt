/*
 * Loads a paged list of WiritingSubmitDetailsState records. requestHistoryList runs inside
 * viewModelLaunch and passes its refresh flag to requestNewData, which supplies the argument for
 * DataRepository.requestHistoryData.
 */
package com.elrodex.unisearch.activity

import com.elrodex.unisearch.app.State
import com.elrodex.unisearch.base.BasePageViewModel
import com.elrodex.unisearch.base.PageBean
import com.elrodex.unisearch.base.WiritingSubmitDetailsState
import com.elrodex.unisearch.request.ApiResponse
import com.elrodex.unisearch.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult


class HistoryViewModel : BasePageViewModel<WiritingSubmitDetailsState>() {

    val title = State("我的创作")

    val historyBean: MutableResult<ApiResponse<PageBean<ArrayList<WiritingSubmitDetailsState>>>> by lazy {
        MutableResult()
    }

    fun requestHistoryList(isRefresh:Boolean = true) {
        viewModelLaunch {
            requestNewData(isRefresh) {
                // Whatever value requestNewData hands this block goes straight to the repository,
                // and every response, failed or not, is posted to historyBean unfiltered.
                DataRepository.instance.requestHistoryData(it) { bean ->
                    historyBean.postValue(bean)
                }
            }
        }
    }
}
