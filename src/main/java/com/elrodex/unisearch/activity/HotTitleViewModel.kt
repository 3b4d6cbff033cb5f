/*
 * Fetches hot titles. getHotTitle runs DataRepository.requestHotTitle inside viewModelLaunch and
 * posts each response to hotTopList. submit holds the list that the observing activity copies in
 * from a successful response.
 */
package com.elrodex.unisearch.activity

import com.elrodex.unisearch.app.State
import com.elrodex.unisearch.base.BaseViewModel
import com.elrodex.unisearch.base.TopTitleState
import com.elrodex.unisearch.request.ApiResponse
import com.elrodex.unisearch.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult


class HotTitleViewModel : BaseViewModel(){

    val submit : State<ArrayList<TopTitleState>> = State()

    val hotTopList : MutableResult<ApiResponse<ArrayList<TopTitleState>>> by lazy {
        MutableResult()
    }

    fun getHotTitle() {
        viewModelLaunch {
            DataRepository.instance.requestHotTitle {
                hotTopList.postValue(it)
            }
        }
    }
}
