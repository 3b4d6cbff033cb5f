/*
 * Drives LoginActivity's three ways in (SMS code, WeChat and one-tap) and the requests it refuses.
 * setUp opens MainActivity before the login screen so that assertLoggedIn can find the user's name
 * on Home. Each successful path ends in assertLoggedIn, which checks both the MMKV cache and what
 * Home shows.
 */
package com.elrodex.unisearch.account

import android.view.View
import com.elrodex.unisearch.TestSupport
import com.elrodex.unisearch.activity.LoginActivity
import com.elrodex.unisearch.activity.MainActivity
import com.elrodex.unisearch.base.loginUser
import com.elrodex.unisearch.databinding.ActivityLoginBindingImpl
import com.elrodex.unisearch.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.JVerification
import stubserver.Backend

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {
    private lateinit var main: MainActivity
    private lateinit var login: LoginActivity
    private lateinit var views: ActivityLoginBindingImpl

    @Before
    fun setUp() {
        TestSupport.freshBackend()
        main = TestSupport.openMain().get()
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The generated Impl type exposes the mboundView fields the tests click.
        views = login.binding as ActivityLoginBindingImpl
    }

    private fun requestCode(phone: String) {
        views.phoneInput.setText(phone)
        // mboundView8 is the view that asks the Backend for a code.
        views.mboundView8.performClick()
        TestSupport.waitUntil { Backend.smsCodeFor(phone) != null }
    }

    /**
     * Builds WXEntryActivity and feeds it onResp directly, playing WeChat's part of the callback.
     */
    private fun weChatAnswers(resp: SendAuth.Resp) =
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().apply { onResp(resp) }

    private fun toastIs(text: String) = TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /** The login screen closed, the user is cached as MainActivity caches it, and Home shows the name. */
    private fun assertLoggedIn(): String {
        TestSupport.waitUntil { login.isFinishing }
        val user = loginUser(MMKV.defaultMMKV())!!
        // The id is read with a default of 0, so matching the user's id proves it was written.
        assertEquals(user.userId, MMKV.defaultMMKV().decodeInt("userInfoId", 0))
        assertTrue(login.isLogin())
        assertFalse(login.isVip())
        val home = TestSupport.homeOf(main).requireView()
        // findViewsWithText fills the list with every view under Home showing the name; at least
        // one of them must be visible.
        TestSupport.waitUntil {
            arrayListOf<View>().also { home.findViewsWithText(it, user.nickName, View.FIND_VIEWS_WITH_TEXT) }
                .any { it.isShown }
        }
        return user.nickName
    }

    @Test
    fun smsCodeLogin() {
        requestCode("13900000002")
        toastIs("验证码已发送")
        views.codeInput.setText(Backend.smsCodeFor("13900000002"))
        TestSupport.screenshot(login, "login")
        views.submitText.performClick()
        assertEquals("用户0002", assertLoggedIn())
    }

    @Test
    fun weChatLogin() {
        views.iconImage.performClick()
        val entry = weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "auth-1" })
        assertTrue(entry.isFinishing)
        assertTrue(assertLoggedIn().startsWith("微信用户"))
        // The Backend's openId is the auth code with a wx_ prefix, so auth-1 comes back as
        // wx_auth-1.
        assertEquals("wx_auth-1", loginUser(MMKV.defaultMMKV())!!.openId)
    }

    @Test
    fun oneTapLogin() {
        JVerification.init(RuntimeEnvironment.getApplication())
        views.mboundView10.performClick()
        // The nickname is 用户 plus the phone from index 7. For an 11-digit number such as
        // 13900000002, that is its last four digits, 0002.
        assertEquals("用户" + JVerification.devicePhone.substring(7), assertLoggedIn())
    }

    @Test
    fun refusedRequestsKeepTheScreenAndCacheNothing() {
        views.mboundView8.performClick()
        // An empty phone is refused before any request, so the toast is already there without
        // waiting.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        views.phoneInput.setText("123")
        views.mboundView8.performClick()
        toastIs("请输入正确的手机号")

        requestCode("13900000004")
        toastIs("验证码已发送")
        // Adding 1 modulo 1_000_000 and padding to six digits always gives a different code:
        // 123456 becomes 123457, and 999999 becomes 000000.
        val wrong = "%06d".format((Backend.smsCodeFor("13900000004")!!.toInt() + 1) % 1_000_000)
        views.codeInput.setText(wrong)
        views.submitText.performClick()
        toastIs("验证码错误或已失效")

        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        toastIs("微信登录已取消")
        // Half a second lets any late finish or cache write happen before the checks.
        TestSupport.idle(500)
        assertFalse(login.isFinishing)
        assertFalse(login.isLogin())
        // 0 is the default, so nothing was cached.
        assertEquals(0, MMKV.defaultMMKV().decodeInt("userInfoId", 0))
    }
}
