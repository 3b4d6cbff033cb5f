/*
 * Tests DownLoadHistoryActivity, the paged list of the logged-in user's writings, with a Backend
 * page size of 2. Five writings are created through the app's DataRepository. The list must show
 * them newest first, load pages of 2, 2 and 1, and refuse a further load-more. After a sixth
 * writing, a refresh must reload from page one.
 */
package com.elrodex.unisearch.writing

import android.view.View
import com.elrodex.unisearch.TestSupport
import com.elrodex.unisearch.activity.DownLoadHistoryActivity
import com.elrodex.unisearch.adapter.HistoryAdapter
import com.elrodex.unisearch.databinding.ActivityDownLoadHistoryBindingImpl
import com.elrodex.unisearch.request.DataRepository
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.Backend

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyCreationsTest {

    @Before
    fun setUp() {
        TestSupport.freshBackend()
        Backend.pageSize = 2
        // The quota equals the six writings this test creates.
        Backend.freeQuota = 6
        TestSupport.login()
    }

    /** A finished writing task of the logged-in user, made through the app's own repository. */
    private fun creation(text: String) = runBlocking {
        // The state queries use the taskNo set in createWriting's callback, so that callback must
        // have run before createWriting returns inside runBlocking. The state is then queried
        // twice, and the results are ignored.
        var taskNo = ""
        DataRepository.instance.createWriting(text, 100, 1, 1, false) { taskNo = it.result.taskNo }
        repeat(2) { DataRepository.instance.quertWritingState(taskNo) {} }
    }

    @Test
    fun newestFirstLoadMoreAppendsUntilNoMoreDataAndRefreshReloadsPageOne() {
        (1..5).forEach { creation("第${it}篇") }
        val activity = Robolectric.buildActivity(DownLoadHistoryActivity::class.java).setup().get()
        val b = activity.binding as ActivityDownLoadHistoryBindingImpl
        val layout = b.mboundView1
        val adapter = b.mboundView2.adapter as HistoryAdapter
        fun titles() = adapter.currentList.map { it.title.substringAfter("：") }
        TestSupport.waitUntil { adapter.itemCount == 2 }
        TestSupport.idle()
        // Page one holds the two newest of the five writings. titles() drops everything up to the
        // full-width colon, leaving 第5篇 and 第4篇.
        assertEquals(listOf("第5篇", "第4篇"), titles())
        val done = arrayListOf<View>().also { b.mboundView2.findViewsWithText(it, "已完成", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(2, done.size)

        layout.autoLoadMore()
        // Page two brings the count to 4 and page three to 5. Waiting for RefreshState.None as
        // well makes sure each load has ended before the next autoLoadMore.
        TestSupport.waitUntil { adapter.itemCount == 4 && layout.state == RefreshState.None }
        layout.autoLoadMore()
        TestSupport.waitUntil { adapter.itemCount == 5 && layout.state == RefreshState.None }
        assertEquals(listOf("第5篇", "第4篇", "第3篇", "第2篇", "第1篇"), titles())
        // With all 5 shown, autoLoadMore must return false, and two further seconds of idling must
        // add nothing.
        assertFalse(layout.autoLoadMore())
        TestSupport.idle(2000)
        assertEquals(5, adapter.itemCount)
        b.mboundView2.scrollToPosition(0)
        TestSupport.screenshot(activity, "my_creations")

        creation("第6篇")
        // The refresh must drop the loaded pages and show page one again, now 第6篇 and 第5篇.
        // Load-more is then allowed again and fetches page two, giving 4 items.
        layout.autoRefresh()
        TestSupport.waitUntil { titles() == listOf("第6篇", "第5篇") && layout.state == RefreshState.None }
        assertTrue(layout.autoLoadMore())
        TestSupport.waitUntil { adapter.itemCount == 4 }
    }
}
