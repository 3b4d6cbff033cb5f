/*
 * Shows the counselor list and starts a conversation when one is picked. The data binding config
 * binds the layout to AdviserState and to a list adapter whose child clicks go to setOnItemClick.
 * When the view is created, the fragment observes counselorList and puts successful results into
 * submit, or shows the error text as a toast. Only after that does it ask the state to load the
 * list.
 */
package com.elrodex.unisearch.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.activity.ConversationActivity
import com.elrodex.unisearch.activity.LoginActivity
import com.elrodex.unisearch.activity.MainState
import com.elrodex.unisearch.adapter.AdviserListAdapter
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseFragment
import com.elrodex.unisearch.base.CounselorListState
import com.elrodex.unisearch.reform.showToast
import com.elrodex.unisearch.request.ApiResponse

class AdviserFragment : BaseFragment() {

    private lateinit var mainState: MainState
    private val adviserState: AdviserState by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_adviser, BR.adviserViewModel, adviserState).addBindinParam(
            BR.adviserListAdapter, AdviserListAdapter(requireActivity()).apply {
                // Only the child view with id hv is registered, so the listener set next fires for
                // taps on that view alone.
                addChildClickViewIds(R.id.hv)
                setOnItemChildListener(setOnItemClick())
            }
        )
    }

    override fun initViewModel() {
        mainState = getActivityScopeViewModel(MainState::class.java)
    }

    // Opens a conversation with the chosen counselor, or the login screen when not signed in.
    private fun setOnItemClick():
            (view: View, itemView: View, counselorListState: CounselorListState, position: Int)
            -> Unit {
        // View, item view and position are ignored. The extras are a conversation style derived
        // from the counselor's id, the counselor object itself, and whereView fixed at 1.
        return { _, _, counselorListState, _ ->
            if (!isLogin())
                // Opened with no extras, so the chosen counselor is not carried over to the login
                // screen.
                startActivity<LoginActivity>()
            else startActivity<ConversationActivity>(
                "conversationStyle" to ConversationActivity.getIntChangeConversationStyle(counselorListState.id),
                "conversationQuestionData" to counselorListState,
                "whereView" to 1
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer goes away with the view. It is registered
        // before the request below so the posted response has a listener.
        adviserState.counselorList.observe(viewLifecycleOwner) { resp: ApiResponse<ArrayList<CounselorListState>> ->
            if (resp.status.success) {
                adviserState.submit.set(resp.result)
            } else requireActivity().showToast(resp.status.content)
        }
        // Runs on every view creation, so returning to this fragment reloads the list.
        adviserState.requestCounselorList()
        return view
    }
}
