/*
 * Me tab screen. Its binding gets the fragment-scoped MyState, a ClickProxy for the header and VIP
 * entry, and a MyAdapter whose row taps start that row's target activity. The activity-scoped
 * MainState is fetched in initViewModel. onCreateView watches its mainNotifyData to reload the
 * cached user into MyState.userInfo. The login screen opens only when isLogin() is false.
 */
package com.elrodex.unisearch.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.activity.LoginActivity
import com.elrodex.unisearch.activity.MainState
import com.elrodex.unisearch.activity.VipActivity
import com.elrodex.unisearch.adapter.MyAdapter
import com.elrodex.unisearch.app.Constants
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseFragment
import com.elrodex.unisearch.base.UserInfoState

class MyFragment : BaseFragment() {

    private val myState: MyState by viewModels()
    /**
     * Being lateinit, initViewModel must have run before onCreateView reads it, or the read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainState: MainState

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_my, BR.myViewModel, myState)
            .addBindinParam(BR.myClick, ClickProxy())
            .addBindinParam(BR.adapter, MyAdapter(requireActivity()).apply {
                // Each row opens its own screen.
                setOnItemClickListener { _, bean, _ -> startActivity(Intent(requireContext(), bean.target)) }
            })
    }

    override fun initViewModel() {
        mainState = getActivityScopeViewModel(MainState::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // Login and logout both reach here; the header follows the cached user.
        mainState.mainNotifyData.observe(viewLifecycleOwner) {
            // The emitted value is ignored, and the user is re-read from mmkv under "userInfoBean"
            // each time. An empty cache falls back to Constants.unLoginState, so the header shows
            // logged out. Using viewLifecycleOwner ends the observer with the view.
            myState.userInfo.set(mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java) ?: Constants.unLoginState)
        }
        return root
    }

    inner class ClickProxy {
        fun goLogin() {
            // Logged-in users stay here; the login screen opens only when no login exists.
            if (isLogin()) {
                return
            }
            intent<LoginActivity>()
        }

        fun goVip() {
            // Opens VipActivity whether or not the user is logged in.
            intent<VipActivity>()
        }
    }

    companion object {
        /**
         * A row of the Me tab: its icon, its title and the screen it opens.
         */
        data class MyViewState(val icon: Int, val title: String, val target: Class<out Activity>)
    }
}
