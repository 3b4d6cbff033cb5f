/*
 * Shared through ViewModelScope, so a value posted here reaches every screen observing it. That
 * includes the WeChat login and payment replies and the user-changed signal sent after a login or
 * VIP refresh.
 */
package com.elrodex.unisearch.app

import androidx.lifecycle.ViewModel
import com.elrodex.unisearch.base.HotSearchState
import com.elrodex.unisearch.request.ApiResponse
import com.kunminx.architecture.domain.message.MutableResult

/**
 * Application-scoped messages between screens.
 */
class AppViewModel : ViewModel() {
    val notifyUserInfo: MutableResult<Boolean> = MutableResult()
    val notifyHomeFragmentRecyclerView: MutableResult<ArrayList<HotSearchState>> = MutableResult()
    val wxLoginSuccess: MutableResult<ApiResponse<String>> = MutableResult()
    val wxPaySuccess: MutableResult<ApiResponse<Boolean>> = MutableResult()
}
