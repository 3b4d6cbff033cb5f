/*
 * Builds the main screen: four fragments are handed to a pager adapter, and a bottom adapter turns
 * each tapped index into `MainState.pagerIndex`. `onCreate` forwards the app-scope `AppViewModel`
 * notifications into `MainState`, so the bound views react to one source. It then asks for the
 * user profile, caches a successful result in `mmkv` and signals a refresh. The "VipTest" key is
 * dropped both on create and on destroy.
 */
package com.elrodex.unisearch.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.adapter.MainButtomAdapter
import com.elrodex.unisearch.adapter.MainPagerAdapter
import com.elrodex.unisearch.app.AppViewModel
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseActivity
import com.elrodex.unisearch.fragment.AdviserFragment
import com.elrodex.unisearch.fragment.HomeFragment
import com.elrodex.unisearch.fragment.MyFragment
import com.elrodex.unisearch.fragment.ToolFragment

class MainActivity : BaseActivity() {
    /**
     * Set in `initViewModel`; being `lateinit`, it must be assigned before the observers in
     * `onCreate` read it, or access throws.
     */
    lateinit var appViewModel: AppViewModel

    override fun initViewModel() {
        appViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The order of this list fixes which fragment each pager position shows, so the bottom
        // adapter's indices must match it.
        val listFragment =
            arrayListOf<Fragment>(HomeFragment(), AdviserFragment(), ToolFragment(), MyFragment())
        return DataBindingConfig(R.layout.activity_main, BR.mainViewModel, mainViewModel).addBindinParam(
            BR.mainAdapter,
            MainPagerAdapter(supportFragmentManager, listFragment)
        ).addBindinParam(BR.mainBmAdapter, MainButtomAdapter().apply {
            // A bottom tap only writes the index into the state; the layout bound to `pagerIndex`
            // is what moves the pager.
            clickitem = { index ->
                mainViewModel.pagerIndex.set(index)
            }
        })
    }

    /**
     * The `viewModels()` delegate is lazy, so `getDataBindingConfig` can use it although it is
     * declared below.
     */
    private val mainViewModel: MainState by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mmkv.remove("VipTest")
        appViewModel.notifyUserInfo.observe(this) {
            mainViewModel.mainNotifyData.postValue(it)
        }
        // Relays app-wide hot-search lists so the home list can refresh through this activity's
        // state.
        appViewModel.notifyHomeFragmentRecyclerView.observe(this) {
            mainViewModel.notifyViewRecyclerView.postValue(it)
        }

        mainViewModel.requestUser.observe(this) {
            // On failure nothing is cached and no refresh is posted.
            if (it.status().success) {
                // The whole bean and its `userId` are stored under separate keys, which the
                // settings screen removes together on logout.
                mmkv.encode("userInfoBean", it.data())
                mmkv.encode("userInfoId", it.data().userId)
                mainViewModel.mainNotifyData.postValue(true)
            }
        }
        mainViewModel.requestMyInfo()
    }

    override fun onDestroy() {
        mmkv.remove("VipTest")
        super.onDestroy()
    }
}
