/*
 * Tests the Me tab and the screens reached from it: MyFragment's header and rows, and
 * SettingActivity with its about, privacy, logout, account-deletion and cache rows. It also covers
 * the DoubleFunctionDialog that asks for confirmation. Helpers open MainActivity on the fourth
 * tab, find settings rows by their label and answer the dialog by its button text. Navigation is
 * checked through the next started intent, and the target is built only where its own screen is
 * tested. Login state lives in MMKV, so the logout test checks the cleared keys and that both Home
 * and Me fall back to the logged-out prompt.
 */
package com.elrodex.unisearch.me

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.unisearch.TestSupport
import com.elrodex.unisearch.activity.AboutActivity
import com.elrodex.unisearch.activity.DownLoadHistoryActivity
import com.elrodex.unisearch.activity.LoginActivity
import com.elrodex.unisearch.activity.MainActivity
import com.elrodex.unisearch.activity.SettingActivity
import com.elrodex.unisearch.activity.VipActivity
import com.elrodex.unisearch.activity.WebActivity
import com.elrodex.unisearch.app.AppViewModel
import com.elrodex.unisearch.app.ViewModelScope
import com.elrodex.unisearch.base.UserInfoState
import com.elrodex.unisearch.databinding.ActivityAboutBindingImpl
import com.elrodex.unisearch.databinding.ActivityMainBinding
import com.elrodex.unisearch.databinding.ActivityWebBinding
import com.elrodex.unisearch.databinding.ActivityWebBindingImpl
import com.elrodex.unisearch.databinding.FragmentMyBinding
import com.elrodex.unisearch.databinding.FragmentMyBindingImpl
import com.elrodex.unisearch.dialog.DoubleFunctionDialog
import com.elrodex.unisearch.fragment.MyFragment
import com.tencent.mmkv.MMKV
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.CustomerService

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeTest {
    private val mmkv get() = MMKV.defaultMMKV()

    @Before
    fun setUp() = TestSupport.freshBackend()

    private fun texts(view: View) = TestSupport.views(view, TextView::class.java).map { it.text.toString() }

    /**
     * A settings row is taken to be a ViewGroup whose second child is a TextView holding the
     * label. The search runs depth first from the decor view, and the !! fails the test when no
     * row matches.
     */
    private fun row(activity: AppCompatActivity, text: String): View {
        fun find(view: View): View? = if (view is ViewGroup) {
            if ((view.getChildAt(1) as? TextView)?.text == text) view
            else (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        } else null
        return find(activity.window.decorView)!!
    }

    /**
     * Gives null when nothing was started. nextStartedActivity also takes the intent off
     * Robolectric's queue, so each check sees only the launch caused by the click just before it.
     */
    private fun startedClass(activity: AppCompatActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    private fun mainOnMe(): Pair<MainActivity, FragmentMyBinding> {
        val main = TestSupport.openMain().get()
        // Index 3 is the fourth bottom tab, which must hold exactly one MyFragment.
        TestSupport.views((main.binding as ActivityMainBinding).indicator, CommonPagerTitleView::class.java)[3].performClick()
        TestSupport.idle(100)
        val my = main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single()
        return main to my.binding as FragmentMyBinding
    }

    /** Answers the DoubleFunctionDialog that the activity shows. */
    private fun answer(activity: AppCompatActivity, label: String) {
        // The idle comes first so that the dialog fragment shown by the click is attached; single
        // fails if none is attached or several are.
        TestSupport.idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DoubleFunctionDialog>().single()
        fun find(view: View): View? = if (view is TextView && view.text == label) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(dialog.requireView())!!.performClick()
        TestSupport.idle()
    }

    @Test
    fun meHeaderFollowsLoginAndItsRowsOpenTheirScreens() {
        val (main, binding) = mainOnMe()
        assertEquals("点击登录", binding.nickNameText.text.toString())
        TestSupport.screenshot(main, "me_logged_out")
        binding.headerLayout.performClick()
        assertEquals(LoginActivity::class.java.name, startedClass(main))
        // The avatar opens VipActivity even while the user is logged out, unlike the header, which
        // opens login.
        binding.avatarImage.performClick()
        assertEquals(VipActivity::class.java.name, startedClass(main))
        val rows = (binding as FragmentMyBindingImpl).orderRecyclerView
        val expected = listOf(DownLoadHistoryActivity::class.java, VipActivity::class.java, SettingActivity::class.java)
        // The first three rows of orderRecyclerView must open download history, VIP and settings
        // in that order. findViewHolderForAdapterPosition needs the rows laid out, and the !!
        // fails otherwise.
        expected.forEachIndexed { i, screen ->
            rows.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            assertEquals(screen.name, startedClass(main))
        }

        val user = TestSupport.login()
        // The login is announced through notifyUserInfo on the application-scope AppViewModel.
        // postValue delivers on a later main-loop pass, so the header is waited for instead of
        // checked at once.
        ViewModelScope().getApplicationScopeViewModel(AppViewModel::class.java).notifyUserInfo.postValue(true)
        TestSupport.waitUntil { binding.nickNameText.text.toString() == user.nickName }
        binding.headerLayout.performClick()
        // Once logged in, the header click starts nothing, so the queue of started intents stays
        // empty.
        assertNull(startedClass(main))
        TestSupport.screenshot(main, "me_logged_in")
    }

    @Test
    fun settingsShowTheVersionAndOpenAbout() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The version label is matched as a whole string, so any version change in the app must be
        // made here as well.
        assertTrue(texts(setting.window.decorView).contains("版本1.0.4"))
        TestSupport.screenshot(setting, "settings")
        row(setting, "关于我们").performClick()
        val intent = shadowOf(setting).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, intent.component!!.className)
        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        assertTrue(texts(about.window.decorView).contains("关于我们"))
        TestSupport.screenshot(about, "about")
        (about.binding as ActivityAboutBindingImpl).titleBinding!!.backIcon.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun aPrivacyRowOpensItsPageInWebActivity() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        row(setting, "隐私协议").performClick()
        val intent = shadowOf(setting).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val binding = web.binding as ActivityWebBinding
        // The URL passed in the "url" extra must be the one the WebView loaded, as recorded by its
        // Robolectric shadow.
        assertEquals(intent.getStringExtra("url"), shadowOf(binding.webView).lastLoadedUrl)
        assertTrue(intent.getStringExtra("url")!!.startsWith("http"))
        assertTrue(texts(web.window.decorView).contains("隐私协议"))
        TestSupport.screenshot(web, "web_page")
        // SettingActivity is still live, so a second row can be clicked; its intent must carry the
        // row's label in "name".
        row(setting, "用户隐私").performClick()
        assertEquals("用户隐私", shadowOf(setting).nextStartedActivity.getStringExtra("name"))
        (binding as ActivityWebBindingImpl).mboundView1.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun logOutClearsTheCacheAndHomeAndMeShowLoggedOut() {
        val user = TestSupport.login()
        // VipTest is set so the test can prove that logout wipes it along with the user keys. The
        // call log is cleared so that only calls made from here on are searched for "logout".
        mmkv.encode("VipTest", true)
        CustomerService.calls.clear()
        val (main, binding) = mainOnMe()
        // Waiting for the nickname makes sure MyFragment showed the logged-in state before logout,
        // so the later switch to 点击登录 proves a real change.
        TestSupport.waitUntil { binding.nickNameText.text.toString() == user.nickName }
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        row(setting, "退出登录").performClick()
        answer(setting, "确定")
        assertNull(mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java))
        assertEquals(0, mmkv.decodeInt("userInfoId", 0))
        assertFalse(mmkv.decodeBool("VipTest", false))
        assertTrue(CustomerService.calls.contains("logout"))
        assertTrue(setting.isFinishing)
        val home = TestSupport.homeOf(main)
        // Home and Me must both fall back to the login prompt, so a single wait condition covers
        // both views.
        TestSupport.waitUntil { binding.nickNameText.text.toString() == "点击登录" && texts(home.requireView()).contains("点击登录") }
    }

    @Test
    fun loggedOutRowsOpenLoginAndLoggedInAnswersKeepTheUser() {
        // While logged out, both logout and account deletion start LoginActivity at once, with no
        // dialog answered.
        var setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        row(setting, "退出登录").performClick()
        assertEquals(LoginActivity::class.java.name, startedClass(setting))
        row(setting, "注销账号").performClick()
        assertEquals(LoginActivity::class.java.name, startedClass(setting))

        TestSupport.login()
        mmkv.encode("VipTest", true)
        setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Cancelling the account deletion and then confirming cache clearing must drop VipTest but
        // keep userInfoBean and leave settings open, unlike the confirmed logout above.
        row(setting, "注销账号").performClick()
        answer(setting, "取消")
        row(setting, "清除缓存").performClick()
        answer(setting, "确定")
        assertFalse(mmkv.decodeBool("VipTest", false))
        assertNotNull(mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java))
        assertFalse(setting.isFinishing)
    }
}
