/*
 * Keeps bindable state for the danmaku screen: a text slot, three lifecycle flags and the
 * hot-title result. requestHotTitle posts the repository response into hotList. addDanmu then
 * cycles through the returned questions in viewModelScope, so the loop ends when that scope is
 * cancelled.
 */
package com.elrodex.unisearch.activity

import androidx.lifecycle.viewModelScope
import com.elrodex.unisearch.app.State
import com.elrodex.unisearch.base.BaseViewModel
import com.elrodex.unisearch.base.HotState
import com.elrodex.unisearch.request.ApiResponse
import com.elrodex.unisearch.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DanmakuViewModel : BaseViewModel() {
    val adddDanmuString = State<String>()
    val danmuPause = State(false)
    val danmuResume = State(false)
    val danmuDestory = State(false)
    val hotList: MutableResult<ApiResponse<ArrayList<HotState>>>  by lazy { MutableResult()}
    fun addDanmu(result: ArrayList<HotState>) {
        // nothing to cycle through; the endless loop below would never suspend
        if (result.isEmpty()) return
        viewModelScope.launch {
            while (true) {
                for (item in result) {
                    // With three items, one pass takes 300 ms, and then the next pass starts from
                    // the first item.
                    delay(100)
                    adddDanmuString.set(item.question)
                }
            }
        }
    }

    fun requestHotTitle() {
        viewModelLaunch {
            DataRepository.instance.requestHotDataTitleDanmaku(hotList::postValue)
        }
    }



}
