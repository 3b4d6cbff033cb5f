/*
 * Holds the main screen's bindable state and one-shot result channels. `requestMyInfo` starts a
 * user-info fetch whose response arrives on `requestUser`, which `MainActivity` observes to cache
 * the profile.
 */
package com.elrodex.unisearch.activity

import com.elrodex.unisearch.app.State
import com.elrodex.unisearch.base.BaseViewModel
import com.elrodex.unisearch.base.HotSearchState
import com.elrodex.unisearch.base.UserInfoState
import com.elrodex.unisearch.request.ApiResponse
import com.elrodex.unisearch.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult

class MainState : BaseViewModel() {
    val changePageIndex: State<Int> = State()
    val requestUser: MutableResult<ApiResponse<UserInfoState>> = MutableResult()
    val center: State<Boolean> = State(true)
    val pagerIndex: State<Int> = State()
    val mainNotifyData: MutableResult<Boolean> = MutableResult()
    val notifyViewRecyclerView: MutableResult<ArrayList<HotSearchState>> = MutableResult()
    /**
     * Runs in `viewModelLaunch` and posts the repository's response, success or not, to
     * `requestUser`; callers must check its status.
     */
    fun requestMyInfo() {
        viewModelLaunch {
            DataRepository.instance.requestUserInfo {
                requestUser.postValue(it)
            }
        }
    }
}
