/*
 * Login screen offering SMS code, WeChat and one-tap login, all of which answer on
 * LoginViewModel.loginUser. The phone and code fields feed the view model through TextWatchers,
 * because the layout binds listeners rather than values. A successful login caches the user under
 * userInfoBean and userInfoId, posts notifyUserInfo on the application-scoped AppViewModel and
 * closes the screen. WeChat's reply comes back on wxLoginSuccess, and its code is turned into a
 * server login.
 */
package com.elrodex.unisearch.activity

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.app.AppViewModel
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseActivity
import com.elrodex.unisearch.reform.showToast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import standin.JVerification

class LoginActivity : BaseActivity() {
    lateinit var appViewModel: AppViewModel

    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * appViewModel is lateinit, so this must run before the observers in onCreate read it.
     */
    override fun initViewModel() {
        appViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_login, BR.loginViewModel, loginViewModel)
            .addBindinParam(BR.loginClick, ClickProxy())
            .addBindinParam(BR.phoneEditListener, editListener { loginViewModel.phone.set(it) })
            .addBindinParam(BR.codeEditListener, editListener { loginViewModel.code.set(it) })
            .addBindinParam(BR.privacyTexts, SpannableString(AGREEMENT).apply {
                // 两个协议名用主题色标出
                for (name in arrayOf("《用户协议》", "《隐私政策》")) {
                    // Each name is found in AGREEMENT and coloured over its full length; both
                    // names occur in that constant, so indexOf always finds them.
                    val start = AGREEMENT.indexOf(name)
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this@LoginActivity, R.color.appColor)),
                        start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            })
    }

    /**
     * Wraps a one-argument setter as a TextWatcher that reports the whole text after every change;
     * a null Editable reaches the setter as the string "null" through toString.
     */
    private fun editListener(block: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = block(s.toString())
    }

    inner class ClickProxy {
        fun close() {
            finish()
        }

        fun getCode() {
            // phone starts as an empty string, so notN doesn't throw here and only an empty entry
            // is rejected.
            if (loginViewModel.phone.notN.isEmpty()) {
                showToast("请输入手机号")
                return
            }
            loginViewModel.getSmsCode()
        }

        fun login() {
            loginViewModel.smsPhoneLogin()
        }

        /**
         * WeChat answers through WXEntryActivity, which posts the code on wxLoginSuccess.
         */
        fun wxLogin() {
            WXAPIFactory.createWXAPI(this@LoginActivity, "YOUR_WX_APP_ID").sendReq(SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "unisearch_login"
            })
        }

        /**
         * A null token means one-tap login can't be used, and the user is pointed to the code
         * login instead.
         */
        fun fastLogin() {
            val loginToken = JVerification.getLoginToken()
            if (loginToken == null) {
                showToast("一键登录不可用，请使用验证码登录")
                return
            }
            loginViewModel.fastLogin(loginToken)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel.smsCode.observe(this) {
            showToast(if (it.status().success) "验证码已发送" else it.status().content)
        }
        // A login is cached as MainActivity caches the user; MainActivity relays notifyUserInfo to
        // its screens.
        loginViewModel.loginUser.observe(this) {
            if (!it.status().success) {
                showToast(it.status().content)
                return@observe
            }
            // Both keys are written before the notification, so observers that read the store
            // afterwards see the new user.
            mmkv.encode("userInfoBean", it.data())
            mmkv.encode("userInfoId", it.data().userId)
            appViewModel.notifyUserInfo.postValue(true)
            finish()
        }
        appViewModel.wxLoginSuccess.observe(this) {
            val code = it.data()
            // A null code is taken as a cancelled WeChat login; any other code is exchanged for a
            // login.
            if (code == null) {
                showToast("微信登录已取消")
            } else {
                loginViewModel.wxLogin(code)
            }
        }
    }

    companion object {
        const val AGREEMENT = "登录即表示您已阅读并同意《用户协议》和《隐私政策》"
    }
}
