/*
 * Home-screen ViewModel that runs the hot-list and per-item action requests and exposes their
 * results to observers. Each request method starts work through viewModelLaunch and passes
 * DataRepository.instance a callback, which posts the ApiResponse into the matching MutableResult.
 * The State fields hold values for the Fragment to bind, and none of the methods here write to
 * them.
 */
package com.elrodex.unisearch.fragment

import com.elrodex.unisearch.app.Constants
import com.elrodex.unisearch.app.State
import com.elrodex.unisearch.base.BaseViewModel
import com.elrodex.unisearch.base.HotChangeState
import com.elrodex.unisearch.base.HotSearchState
import com.elrodex.unisearch.base.UserInfoState
import com.elrodex.unisearch.request.ApiResponse
import com.elrodex.unisearch.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult

class HomeViewModel : BaseViewModel() {
    val breatheAnimtaioinStart = State(false)
    val breatheAnimtaioinEnd = State(false)
    /**
     * Starts as Constants.unLoginState and keeps that value until other code sets it.
     */
    val userInfoState = State<UserInfoState>(Constants.unLoginState)
    /**
     *返回给Fragment的赋值
     */
    val submit = State<ArrayList<HotSearchState>>()
    val notifyAdapter = State(false)

    /**
     * The lazy delegate creates the MutableResult on first access, so the observer and
     * getHotList's callback share one instance.
     */
    val hotListData: MutableResult<ApiResponse<ArrayList<HotSearchState>>> by lazy { MutableResult() }

    val hotChangeCollection: MutableResult<ApiResponse<HotChangeState>> by lazy { MutableResult() }

    val hotChangeLike: MutableResult<ApiResponse<HotChangeState>> by lazy { MutableResult() }

    val hotChangeDisLike: MutableResult<ApiResponse<HotChangeState>> by lazy { MutableResult() }

    val hotChangeThumb: MutableResult<ApiResponse<HotChangeState>> by lazy { MutableResult() }


    /**
     * Requests are not deduplicated: each call issues a new request, and the last response to
     * arrive is the value left posted.
     */
    fun getHotList() {

        viewModelLaunch {
            DataRepository.instance.requestHotDataTitle(object :
                ApiResponse.ResultCallback<ArrayList<HotSearchState>> {
                override fun onResult(result: ApiResponse<ArrayList<HotSearchState>>) {
                    // Posting rather than setting does not require the repository callback to run
                    // on the main thread.
                    hotListData.postValue(result)
                }

            })
        }
    }

    //收藏
    fun collection(hotId: Int) {
        viewModelLaunch {
            // The hotId is passed through to the repository unchanged.
            DataRepository.instance.chatCollcation(hotId, object :
                ApiResponse.ResultCallback<HotChangeState> {
                override fun onResult(result: ApiResponse<HotChangeState>) {
                    hotChangeCollection.postValue(result)
                }
            })
        }
    }

    //点赞
    fun like(hotId: Int) {
        viewModelLaunch {
            DataRepository.instance.chatlike(hotId, object : ApiResponse.ResultCallback<HotChangeState> {
                override fun onResult(result: ApiResponse<HotChangeState>) {
                    hotChangeLike.postValue(result)
                }
            })
        }
    }

    //点踩
    fun dislike(hotId: Int) {
        viewModelLaunch {
            DataRepository.instance.chatDisLike(hotId, object : ApiResponse.ResultCallback<HotChangeState> {
                override fun onResult(result: ApiResponse<HotChangeState>) {
                    hotChangeDisLike.postValue(result)
                }
            })
        }
    }

    //点击浏览
    fun thumb(hotId: Int) {
        viewModelLaunch {
            DataRepository.instance.chatThumb(hotId, object : ApiResponse.ResultCallback<HotChangeState> {
                override fun onResult(result: ApiResponse<HotChangeState>) {
                    hotChangeThumb.postValue(result)
                }
            })
        }
    }

}
