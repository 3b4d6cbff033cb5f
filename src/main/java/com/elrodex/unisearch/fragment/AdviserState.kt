/*
 * Loads counselors for the adviser screen. requestCounselorList runs the repository call inside
 * viewModelLaunch and posts the response to counselorList, whose observer moves successful results
 * into submit.
 */
package com.elrodex.unisearch.fragment

import com.elrodex.unisearch.app.State
import com.elrodex.unisearch.base.BaseViewModel
import com.elrodex.unisearch.base.CounselorListState
import com.elrodex.unisearch.request.ApiResponse
import com.elrodex.unisearch.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult

class AdviserState : BaseViewModel() {

    val submit = State<ArrayList<CounselorListState>>()

    val counselorList by lazy { MutableResult<ApiResponse<ArrayList<CounselorListState>>>() }

    fun requestCounselorList() {
        viewModelLaunch {
            // postValue serves as the repository callback, so the response is delivered through
            // counselorList.
            DataRepository.instance.getCounselorList(counselorList::postValue)
        }
    }
}
