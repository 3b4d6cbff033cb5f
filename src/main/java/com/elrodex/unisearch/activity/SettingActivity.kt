/*
 * Drives the settings screen through a data-bound `ClickProxy`. Logout and account cancellation
 * first send a user who is not logged in to `LoginActivity`. A logged-in user gets a confirm
 * dialog that clears the cached user keys from `mmkv`. It then posts false on the app-scope
 * `notifyUserInfo` so `MainActivity` relays the change, and closes. The version label is filled
 * once in `onCreate`.
 */
package com.elrodex.unisearch.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.app.AppViewModel
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.app.getAppVersion
import com.elrodex.unisearch.base.BaseActivity
import com.elrodex.unisearch.dialog.DoubleFunctionDialog
import com.elrodex.unisearch.reform.unLoginKf

class SettingActivity : BaseActivity() {
    /**
     * Unlike `MainActivity`, this is assigned in `onCreate`, so the click handlers rely on it only
     * after creation.
     */
    lateinit var appViewModel: AppViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_setting, BR.settingViewModel, settingViewModel).addBindinParam(
            BR.settingClick,
            ClickProxy()
        )
    }

    inner class ClickProxy {
        fun back() {
            onBackPressed()
        }

        fun aboutMine() {
            intentTo(AboutActivity::class.java)
        }

        fun unlogin() {
            if (!isLogin()) {
                intentTo(LoginActivity::class.java)
            } else {
                DoubleFunctionDialog("确定要退出?", {
                    unLoginKf()
                    mmkv.remove("VipTest")
                    mmkv.remove("userInfoBean")
                    mmkv.remove("userInfoId")
                    appViewModel.notifyUserInfo.postValue(false)
                    finish()
                }, {}).show(supportFragmentManager)
            }
        }

        /**
         * Follows the same confirm-and-clear path as `unlogin`; only the prompt text differs.
         */
        fun cancelAccount() {
            if (!isLogin()) {
                intentTo(LoginActivity::class.java)
            } else {
                DoubleFunctionDialog("注销账号将会失去所有的东西,是否继续", {
                    unLoginKf()
                    mmkv.remove("VipTest")
                    mmkv.remove("userInfoBean")
                    mmkv.remove("userInfoId")
                    appViewModel.notifyUserInfo.postValue(false)
                    finish()
                }, {}).show(supportFragmentManager)
            }
        }

        /**
         * Expects the clicked view to be a `ViewGroup` whose second child is a `TextView`, or the
         * casts throw. The label text picks which page `WebActivity` opens, and any other text
         * does nothing.
         */
        fun privacy(view: View) {//用户隐私
            val child = (view as ViewGroup).getChildAt(1) as TextView
            if (child.text == "用户隐私") {
                intentTo(
                    WebActivity::class.java,
                    "url" to "https://www.docs.example/docs/page_100.html",
                    "name" to "用户隐私"
                )
            } else if (child.text == "隐私协议") {
                intentTo(
                    WebActivity::class.java,
                    "url" to "https://www.docs.example/docs/page_101.html",
                    "name" to "隐私协议"
                )
            }
        }

        fun clear() {
            // Removes only the "VipTest" key; no second callback is passed for the dialog's other
            // button.
            val dialog = DoubleFunctionDialog("是否清除缓存", {
                mmkv.remove("VipTest")
            })
            dialog.show(supportFragmentManager)
        }

        fun cacheText() {
        }
    }


    private val settingViewModel: SettingViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
        // Prefixes the result of `getAppVersion` with a label before binding it to `version`.
        settingViewModel.version.set("版本" + getAppVersion())
    }
}
