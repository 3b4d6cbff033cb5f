/*
 * Tests the writing tools. The first test checks ToolFragment's entry points. The second checks
 * the WritingActivity flow: submitting a prompt, LoadingDialog shown while the task runs, then the
 * generated text. The third checks that a failed task brings up CreateFailDialog with the
 * backend's reason. The tools come from WritingActivity.TOOL_NAMES, and each tool's "style" extra
 * is its index plus one.
 */
package com.elrodex.unisearch.writing

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elrodex.unisearch.TestSupport
import com.elrodex.unisearch.activity.LoginActivity
import com.elrodex.unisearch.activity.WritingActivity
import com.elrodex.unisearch.databinding.ActivityWritingBindingImpl
import com.elrodex.unisearch.dialog.CreateFailDialog
import com.elrodex.unisearch.dialog.LoadingDialog
import com.elrodex.unisearch.fragment.ToolFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.Backend

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WritingTest {

    @Before
    fun setUp() = TestSupport.freshBackend()

    @Test
    fun eachToolOpensWritingWithItsStyleLoginFirstExceptTogether() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // ToolFragment is hosted in a bare AppCompatActivity, so its clicks show up as intents
        // started from that host.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ToolFragment()).commitNow()
        TestSupport.idle()
        WritingActivity.TOOL_NAMES.forEachIndexed { i, name ->
            click(host.window.decorView, name)
            // While logged out, only the sixth tool (style 6) opens WritingActivity directly;
            // every other tool must send the user to LoginActivity.
            val target = if (i + 1 == 6) WritingActivity::class.java else LoginActivity::class.java
            // The tool name serves as the assertion message, so a failure names the tool.
            assertEquals(name, target.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
        TestSupport.login()
        WritingActivity.TOOL_NAMES.forEachIndexed { i, name ->
            click(host.window.decorView, name)
            val intent = shadowOf(host).nextStartedActivity
            assertEquals(WritingActivity::class.java.name, intent.component!!.className)
            // Styles run from 1 to TOOL_NAMES.size in list order; the default 0 would mean the
            // extra was missing.
            assertEquals(i + 1, intent.getIntExtra("style", 0))
            val writing = Robolectric.buildActivity(WritingActivity::class.java, intent).setup().get()
            TestSupport.idle()
            assertTrue(name, shows(writing.window.decorView, name).isNotEmpty())
        }
    }

    @Test
    fun writingShowsLoadingWhileTheTaskIsPolledThenTheText() {
        TestSupport.login()
        val activity = start(2)
        val b = activity.binding as ActivityWritingBindingImpl
        // Submitting with no prompt must only show a toast and must never show LoadingDialog.
        b.mboundView2.performClick()
        TestSupport.idle()
        assertEquals("请输入创作内容", ShadowToast.getTextOfLatestToast())
        assertNull(dialog<LoadingDialog>(activity))

        b.mboundView1.setText("年度工作回顾，团队协作")
        b.mboundView2.performClick()
        TestSupport.idle()
        // LoadingDialog must show right after submit and stay until the text arrives; the next
        // waits check that order.
        assertTrue(dialog<LoadingDialog>(activity)!!.dialog!!.isShowing)
        TestSupport.waitUntil { b.mboundView3.text.isNotEmpty() }
        // The generated text must begin with the prompt, quoted inside the backend's fixed
        // lead-in.
        assertTrue(b.mboundView3.text.startsWith("这篇演讲稿围绕“年度工作回顾，团队协作”展开"))
        TestSupport.waitUntil { dialog<LoadingDialog>(activity) == null }
        TestSupport.screenshot(activity, "writing")
    }

    @Test
    fun aFailedTaskShowsTheFailDialogWithItsReason() {
        TestSupport.login()
        // The next writing task fails with this reason, and the dialog must show the reason
        // verbatim.
        Backend.failNextWriting("内容不符合规范")
        val activity = start(9)
        val b = activity.binding as ActivityWritingBindingImpl
        b.mboundView1.setText("我的老师")
        b.mboundView2.performClick()
        TestSupport.waitUntil { dialog<CreateFailDialog>(activity)?.dialog?.isShowing == true }
        // On failure, LoadingDialog must be gone and the output must stay empty.
        assertNull(dialog<LoadingDialog>(activity))
        val view = dialog<CreateFailDialog>(activity)!!.dialog!!.window!!.decorView
        assertTrue(shows(view, "内容不符合规范").isNotEmpty())
        assertEquals("", b.mboundView3.text.toString())
        click(view, "知道了")
        // 知道了 dismisses CreateFailDialog; click idles, so the fragment is removed before this
        // check.
        assertNull(dialog<CreateFailDialog>(activity))
    }

    /**
     * Builds WritingActivity directly with a style extra, skipping ToolFragment and its login
     * check.
     */
    private fun start(style: Int): WritingActivity {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), WritingActivity::class.java)
        return Robolectric.buildActivity(WritingActivity::class.java, intent.putExtra("style", style)).setup().get()
    }

    /**
     * The reified T lets filterIsInstance select the dialog class; gives null when none is
     * attached.
     */
    private inline fun <reified T> dialog(activity: WritingActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * findViewsWithText matches case-insensitive substrings, so the filter keeps only views whose
     * whole text equals the label.
     */
    private fun shows(root: View, text: String) =
        arrayListOf<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .filter { (it as TextView).text == text }

    private fun click(root: View, text: String) {
        shows(root, text).first().performClick()
        TestSupport.idle()
    }
}
