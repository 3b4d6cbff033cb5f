/*
 * Drives the first-launch privacy consent flow of FirstActivity under Robolectric. Accepting the
 * PrivacyDialog must store the "privacy" flag in MMKV, initialise each SDK exactly once and open
 * MainActivity after two seconds. Declining must finish the activity with no flag and no launch,
 * and a later launch with the flag already set must skip the dialog. Each test first clears the
 * shared call logs, so the exact-list assertions see only that test's own calls.
 */
package com.elrodex.unisearch.main

import android.widget.TextView
import com.elrodex.unisearch.TestSupport
import com.elrodex.unisearch.activity.FirstActivity
import com.elrodex.unisearch.activity.MainActivity
import com.elrodex.unisearch.dialog.PrivacyDialog
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.CustomerService
import standin.JVerification
import standin.Mountain
import standin.TalkingData

@RunWith(RobolectricTestRunner::class)
class ConsentTest {

    @Before
    fun setUp() {
        TestSupport.freshBackend()
        // These call lists are shared across tests; without clearing them, the listOf("init")
        // checks would also count calls made by earlier tests.
        listOf(CustomerService.calls, JVerification.calls, Mountain.calls, TalkingData.calls).forEach { it.clear() }
    }

    private fun privacyDialog(activity: FirstActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().firstOrNull()

    @Test
    fun acceptingRecordsConsentStartsTheSdksAndOpensMainAfterTwoSeconds() {
        val activity = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        // The dialog appears after setup rather than during it, so the test waits until it is
        // showing before it reads the fragment list and clicks.
        TestSupport.waitUntil { privacyDialog(activity)?.dialog?.isShowing == true }
        clickText(privacyDialog(activity)!!.dialog!!.window!!.decorView, "同意并继续")

        assertTrue(MMKV.defaultMMKV().decodeBool("privacy", false))
        assertEquals(listOf("init"), CustomerService.calls)
        assertTrue(JVerification.isInitSuccess())
        assertEquals(listOf("init 0"), Mountain.calls)
        assertEquals(listOf("init"), TalkingData.calls)
        // 1900 ms and then 200 more bracket the two-second delay: nothing may have started at 1.9
        // s, and MainActivity must have started by 2.1 s.
        TestSupport.idle(1900)
        assertNull(shadowOf(activity).nextStartedActivity)
        TestSupport.idle(200)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun decliningClosesTheAppAndALaterLaunchSkipsTheDialogAndStartsTheSdks() {
        val declined = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        TestSupport.waitUntil { privacyDialog(declined)?.dialog?.isShowing == true }
        clickText(privacyDialog(declined)!!.dialog!!.window!!.decorView, "不同意")
        assertTrue(declined.isFinishing)
        assertFalse(MMKV.defaultMMKV().decodeBool("privacy", false))
        // Idling well past two seconds shows that declining starts nothing at all, rather than
        // only a later launch.
        TestSupport.idle(3000)
        assertNull(shadowOf(declined).nextStartedActivity)

        // Setting the flag directly acts as an earlier acceptance; the second FirstActivity must
        // then skip the dialog and still initialise customer service exactly once.
        MMKV.defaultMMKV().encode("privacy", true)
        val later = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        TestSupport.idle(2100)
        assertNull(privacyDialog(later))
        assertEquals(listOf("init"), CustomerService.calls)
        assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
    }

    private fun clickText(root: android.view.View, text: String) {
        val found = arrayListOf<android.view.View>()
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText matches case-insensitive substrings, so the exact equality picks the
        // view whose text is the whole label; first throws if no view matches.
        found.first { (it as TextView).text == text }.performClick()
        // Idling runs the work the click posted before the caller asserts.
        TestSupport.idle()
    }
}
