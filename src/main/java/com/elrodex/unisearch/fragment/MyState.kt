/*
 * Me tab state: userInfo stays Constants.unLoginState until MyFragment loads a cached user. submit
 * is a fixed list whose order is the row order, each row pairing an icon and title with the
 * activity MyFragment starts on tap.
 */
package com.elrodex.unisearch.fragment

import com.elrodex.unisearch.R
import com.elrodex.unisearch.activity.DownLoadHistoryActivity
import com.elrodex.unisearch.activity.SettingActivity
import com.elrodex.unisearch.activity.VipActivity
import com.elrodex.unisearch.app.Constants
import com.elrodex.unisearch.app.State
import com.elrodex.unisearch.base.BaseViewModel
import com.elrodex.unisearch.base.UserInfoState
import com.elrodex.unisearch.fragment.MyFragment.Companion.MyViewState

/**
 * The Me tab: the header's user (logged out until one is cached) and the rows, one per screen.
 */
class MyState : BaseViewModel() {
    val userInfo = State<UserInfoState>(Constants.unLoginState)
    /**
     * The middle row opens the same VipActivity as the header's VIP entry.
     */
    val submit = State<List<MyViewState>>(
        listOf(
            MyViewState(R.drawable.icon_my_write, "我的创作", DownLoadHistoryActivity::class.java),
            MyViewState(R.drawable.icon_my_vip, "会员中心", VipActivity::class.java),
            MyViewState(R.drawable.icon_my__settings, "设置", SettingActivity::class.java)
        )
    )
}
