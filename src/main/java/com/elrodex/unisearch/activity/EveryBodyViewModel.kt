/*
 * Starts repository requests for the hot list and for the thumb, collection, like and dislike
 * actions on a hot item by id, each inside viewModelLaunch. Each repository callback posts its
 * ApiResponse into its own MutableResult, which observers read. submit and notifyAdapter hold a
 * list and a flag that no method here changes.
 */
package com.elrodex.unisearch.activity

import com.elrodex.unisearch.app.State
import com.elrodex.unisearch.base.BaseViewModel
import com.elrodex.unisearch.base.HotChangeState
import com.elrodex.unisearch.base.HotSearchState
import com.elrodex.unisearch.request.ApiResponse
import com.elrodex.unisearch.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult

class EveryBodyViewModel: BaseViewModel() {
    /**
     * Built with no initial value, unlike notifyAdapter, which starts as false.
     */
    val submit = State<ArrayList<HotSearchState>>()
    val notifyAdapter = State(false)
    /**
     * Lazy, so each MutableResult is created only when a caller or a callback first reads it.
     */
    val hotListData : MutableResult<ApiResponse<ArrayList<HotSearchState>>> by lazy {
        MutableResult()
    }

    /**
     * 点赞 收藏 点踩
     */
    val hotChangeCollection : MutableResult<ApiResponse<HotChangeState>> by lazy {
        MutableResult()
    }
    val hotChangeLike : MutableResult<ApiResponse<HotChangeState>> by lazy {
        MutableResult()
    }
    val hotChangeDisLike : MutableResult<ApiResponse<HotChangeState>> by lazy {
        MutableResult()
    }

    val hotChangeThumb : MutableResult<ApiResponse<HotChangeState>> by lazy {
        MutableResult()
    }
    fun thumb(hotId: Int) {
        viewModelLaunch {
            DataRepository.instance.chatThumb(hotId) {
                // postValue can be called from any thread, so this works whichever thread the
                // repository callback runs on.
                hotChangeThumb.postValue(it)
            }
        }
    }
    /**
     * 收藏
     */
    fun collection(hotId: Int) {
        viewModelLaunch {
            DataRepository.instance.chatCollcation(hotId) {
                hotChangeCollection.postValue(it)
            }
        }
    }

    /**
     * 点赞
     */
    fun like(hotId: Int) {
        viewModelLaunch {
            DataRepository.instance.chatlike(hotId) {
                hotChangeLike.postValue(it)
            }
        }
    }

    /**
     * 点踩
     */
    fun dislike(hotId: Int) {
        viewModelLaunch {
            DataRepository.instance.chatDisLike(hotId) {
                hotChangeDisLike.postValue(it)
            }
        }
    }

    /**
     * 获取
     */
    fun getHotList() {
        viewModelLaunch {
            DataRepository.instance.requestHotDataTitle {
                // Each call replaces the held result, so if two requests overlap, observers end
                // with whichever callback finishes last.
                hotListData.postValue(it)
            }
        }
    }
}
