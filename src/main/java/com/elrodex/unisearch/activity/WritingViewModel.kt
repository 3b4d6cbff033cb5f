/*
 * Holds the writing form and sends the submit and status requests through DataRepository. Each
 * request posts its answer on a result that the writing screen observes. The status query waits
 * one second before asking, which sets the pace of the screen's repeated polling. The text states
 * start empty, so notN reads never throw.
 */
package com.elrodex.unisearch.activity

import com.elrodex.unisearch.app.State
import com.elrodex.unisearch.base.BaseViewModel
import com.elrodex.unisearch.base.WiritingSubmitDetailsState
import com.elrodex.unisearch.base.WirtingSubmitState
import com.elrodex.unisearch.request.ApiResponse
import com.elrodex.unisearch.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.delay

class WritingViewModel : BaseViewModel() {

    //标题,即创作工具的名字
    val title = State("")

    //输入的创作内容
    val content = State("")

    //生成的文章
    val result = State("")

    val createWriting: MutableResult<ApiResponse<WirtingSubmitState>> by lazy { MutableResult() }

    val writingState: MutableResult<ApiResponse<WiritingSubmitDetailsState>> by lazy { MutableResult() }

    fun createWriting(content: String, length: Int, tType: Int, vType: Int, isTestVip: Boolean) {
        viewModelLaunch {
            DataRepository.instance.createWriting(content, length, tType, vType, isTestVip) {
                createWriting.postValue(it)
            }
        }
    }

    /**
     * Asks for the task after a short wait; the screen asks again while it is still being written.
     */
    fun quertWritingState(taskNo: String) {
        viewModelLaunch {
            // The wait comes before the request, so even the first check after a submit happens
            // one second later.
            delay(1000)
            DataRepository.instance.quertWritingState(taskNo) {
                writingState.postValue(it)
            }
        }
    }
}
