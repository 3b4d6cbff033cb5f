/*
 * Tests Home's page and the screens it opens: the user header, the feed rows' actions, the pulsing
 * ask bar, hot searches and topics, and the danmaku wall. home opens MainActivity through
 * TestSupport and returns Home's binding. row waits for a feed row to be bound, and art reads
 * which drawable resource an icon was made from, which is how the tests see a like or collect take
 * effect. started consumes the activity's next started intent, so each check sees only the start
 * it caused.
 */
package com.elrodex.unisearch.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.unisearch.R
import com.elrodex.unisearch.TestSupport
import com.elrodex.unisearch.activity.ConversationActivity
import com.elrodex.unisearch.activity.DanmakuActivity
import com.elrodex.unisearch.activity.EverybodySearchActivity
import com.elrodex.unisearch.activity.HotTitleActivity
import com.elrodex.unisearch.activity.LoginActivity
import com.elrodex.unisearch.activity.MainActivity
import com.elrodex.unisearch.activity.VipActivity
import com.elrodex.unisearch.databinding.ActivityDanmakuBindingImpl
import com.elrodex.unisearch.databinding.ActivityEverybodySearchBindingImpl
import com.elrodex.unisearch.databinding.ActivityHotTitleBindingImpl
import com.elrodex.unisearch.databinding.FragmentHomeBindingImpl
import com.elrodex.unisearch.fragment.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.Backend

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class HomeTest {

    @Before
    fun setUp() = TestSupport.freshBackend()

    private fun home(): Pair<MainActivity, FragmentHomeBindingImpl> {
        val main = TestSupport.openMain().get()
        // as binds tighter than the infix to, so only the binding is cast.
        return main to TestSupport.homeOf(main).binding as FragmentHomeBindingImpl
    }

    private fun RecyclerView.row(i: Int): View {
        TestSupport.waitUntil { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * createdFromResId is the resource id the icon's drawable was loaded from, compared here
     * against R.drawable ids.
     */
    private fun RecyclerView.art(i: Int, id: Int) = shadowOf(row(i).findViewById<ImageView>(id).drawable).createdFromResId

    private fun started(view: View) = shadowOf(view.context as android.app.Activity).nextStartedActivity

    @Test
    fun homeShowsTheUserAndFeedAndARowActionReachesTheServer() {
        val user = TestSupport.login()
        val (main, b) = home()
        val list = b.mboundView14
        // mboundView3 is the header text that shows the nickname.
        TestSupport.waitUntil { b.mboundView3.text.toString() == user.nickName }
        val answer = list.row(0).findViewById<TextView>(R.id.item_home_hot_answer)
        // The long answer starts collapsed, ending in ...展示全文; a tap shows the full text.
        TestSupport.waitUntil { answer.text.endsWith("...展示全文") }
        TestSupport.screenshot(main, "home")
        answer.performClick()
        TestSupport.waitUntil { answer.text.toString() == "固定作息时间，睡前一小时远离手机屏幕，卧室保持安静、昏暗和凉爽；白天适量运动，晚上少喝咖啡和浓茶。" }

        list.row(0).findViewById<View>(R.id.like_use_image).performClick()
        // The filled star and the toast both come only after the server has answered the like.
        TestSupport.waitUntil { list.art(0, R.id.like_use_image) == R.drawable.icon_star_check }
        assertEquals("已喜欢", ShadowToast.getTextOfLatestToast())
        list.row(0).findViewById<View>(R.id.thumb_use_image).performClick()
        // thumbless_use_image holds the count text; after a thumb-up it shows the server's 129.
        TestSupport.waitUntil { list.row(0).findViewById<TextView>(R.id.thumbless_use_image).text.toString() == "129" }
        // A dislike's answer shows the server's count as it is.
        val vm = ViewModelProvider(TestSupport.homeOf(main))[HomeViewModel::class.java]
        list.row(0).findViewById<View>(R.id.dislike_use_image).performClick()
        // Waits for the view model to receive the dislike's answer, then idles so the row can
        // redraw.
        TestSupport.waitUntil { vm.hotChangeDisLike.value != null }
        TestSupport.idle(100)
        assertEquals("129", list.row(0).findViewById<TextView>(R.id.thumbless_use_image).text.toString())

        // Each entry view must start its own screen.
        mapOf(b.danmakuBanner to DanmakuActivity::class.java, b.hotTitleBanner to HotTitleActivity::class.java,
            b.hotSearchBanner to EverybodySearchActivity::class.java, b.bottomCard to ConversationActivity::class.java
        ).forEach { (view, screen) ->
            view.performClick()
            assertEquals(screen.name, started(view).component!!.className)
        }
    }

    @Test
    fun theAskBarPulsesOnTheNewestHomeOnlyAndStopsWithItsView() {
        val bar = { c: ActivityController<MainActivity> -> (TestSupport.homeOf(c.get()).binding as FragmentHomeBindingImpl).bottomCard }
        // Two Mains are opened, so the first's Home is no longer the newest.
        val first = bar(TestSupport.openMain())
        val controller = TestSupport.openMain()
        val second = bar(controller)
        // The second bar's pulse has begun once it shrinks below 1.
        TestSupport.waitUntil { second.scaleX < 1f }
        val resting = first.scaleX
        // Samples 30 times 50 ms apart (1.5 s), checking that the first bar stays at its resting
        // scale while recording the second's.
        val scales = (1..30).map { TestSupport.idle(50); assertEquals(resting, first.scaleX); second.scaleX }
        val least = scales.indexOf(scales.min())
        // The pulse must dip below 0.95 and then grow back above 0.99 after its lowest point.
        assertTrue(scales[least] < 0.95f)
        assertTrue(scales.drop(least).any { it > 0.99f })
        // After destroy, the scale must stay where it was left, even though 600 ms of clock pass.
        controller.pause().stop().destroy()
        val left = second.scaleX
        TestSupport.idle(600)
        assertEquals(left, second.scaleX)
    }

    @Test
    fun loggedOutTheHeaderAndTheRowActionsOpenLogin() {
        val (_, b) = home()
        val row = b.mboundView14.row(0)
        // Logged out, the header reads 点击登录.
        assertEquals("点击登录", b.mboundView3.text.toString())
        row.findViewById<View>(R.id.collection_use_image).performClick()
        assertEquals(LoginActivity::class.java.name, started(row).component!!.className)
        b.topCard.performClick()
        assertEquals(LoginActivity::class.java.name, started(row).component!!.className)
    }

    @Test
    fun anActionTheServerRefusesShowsItsMessageAndLeavesTheRow() {
        TestSupport.login()
        val (_, b) = home()
        b.mboundView14.row(0)
        Backend.reset() // the server no longer knows the cached token
        b.mboundView14.row(0).findViewById<View>(R.id.collection_use_image).performClick()
        // The server's refusal is shown as a toast, and the collect icon stays normal.
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "请先登录" }
        assertEquals(R.drawable.icon_collection_normal, b.mboundView14.art(0, R.id.collection_use_image))
    }

    @Test
    fun backFromHotSearchesHandsTheEditedListToHome() {
        TestSupport.login()
        val (_, b) = home()
        // Waiting for row 1 makes sure Home's feed is loaded before the hot searches screen opens.
        b.mboundView14.row(1)
        val search = Robolectric.buildActivity(EverybodySearchActivity::class.java).setup().get()
        val list = (search.binding as ActivityEverybodySearchBindingImpl).mboundView1
        list.row(1).findViewById<View>(R.id.collection_use_image).performClick()
        TestSupport.waitUntil { list.art(1, R.id.collection_use_image) == R.drawable.icon_collection_check }
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast())
        TestSupport.screenshot(search, "hot_searches")
        // Going back hands the edited list to Home, whose row 1 then shows as collected.
        search.onBackPressed()
        TestSupport.waitUntil { b.mboundView14.art(1, R.id.collection_use_image) == R.drawable.icon_collection_check }
    }

    @Test
    fun aTopicTapStartsTheConversationWithItsTitle() {
        val hot = Robolectric.buildActivity(HotTitleActivity::class.java).setup().get()
        val row = (hot.binding as ActivityHotTitleBindingImpl).mboundView3.row(0) as TextView
        assertEquals("人工智能会取代哪些工作", row.text.toString())
        TestSupport.screenshot(hot, "hot_topics")
        row.performClick()
        val intent = started(row)
        assertEquals(ConversationActivity::class.java.name, intent.component!!.className)
        // The topic is passed under defualtQuestionSubmit.
        assertEquals("人工智能会取代哪些工作", intent.getStringExtra("defualtQuestionSubmit"))
    }

    @Test
    fun theDanmakuWallShowsTheHotQuestionsAndFollowsTheScreen() {
        val controller = Robolectric.buildActivity(DanmakuActivity::class.java).setup()
        val b = controller.get().binding as ActivityDanmakuBindingImpl
        val seen = mutableSetOf<String>()
        TestSupport.waitUntil {
            // Each pass records the newest visible item's text, so a title that has since scrolled
            // away still counts as seen.
            b.danmakuView.currentVisibleDanmakus.last()?.let { seen += it.text.toString() }
            seen.containsAll(listOf("如何提高睡眠质量？", "宇宙有多大？"))
        }
        // Lets the wall fill before the screenshot.
        TestSupport.idle(2000)
        TestSupport.screenshot(controller.get(), "danmaku")
        controller.pause()
        TestSupport.idle(100)
        // The wall follows the activity: pausing the activity pauses the view, and resuming starts
        // it again.
        assertTrue(b.danmakuView.isPaused)
        controller.resume()
        TestSupport.idle(100)
        assertFalse(b.danmakuView.isPaused)
        b.danmakuButton.performClick()
        assertEquals(VipActivity::class.java.name, started(b.danmakuButton).component!!.className)
        controller.pause().stop().destroy()
        // Destroying the activity leaves the view no longer prepared.
        assertFalse(b.danmakuView.isPrepared)
    }
}
