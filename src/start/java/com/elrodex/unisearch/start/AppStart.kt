/*
 * Robolectric walk-through of app start. It launches FirstActivity, accepts the consent dialog,
 * starts MainActivity from the intent FirstActivity issued, then clicks the four tabs in order.
 * Each step prints the visible texts and saves a screenshot through TestSupport.
 */
package com.elrodex.unisearch.start

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.unisearch.TestSupport
import com.elrodex.unisearch.activity.FirstActivity
import com.elrodex.unisearch.activity.MainActivity
import com.elrodex.unisearch.dialog.PrivacyDialog
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: runs the app on Robolectric (its host here) from the launcher, with the backend
 * stand-in on this machine, as a person would: accept the consent dialog, land on the main screen
 * and visit each tab. It prints what each screen shows and saves a screenshot of each under
 * target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        TestSupport.freshBackend()
        val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        // Re-queried on every call, it is null until the PrivacyDialog fragment is added and its
        // dialog exists.
        val consent = { first.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().firstOrNull()?.dialog }
        TestSupport.waitUntil { consent()?.isShowing == true }
        val dialogView = consent()!!.window!!.decorView
        show("Consent dialog (FirstActivity)", dialogView, "start_1_consent")
        // Throws NoSuchElementException if no TextView carries exactly this text.
        texts(dialogView).first { it.text == "同意并继续" }.performClick()
        TestSupport.idle(2100)

        // Robolectric does not launch the started intent by itself, so MainActivity is built here
        // from it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        val tabs = TestSupport.views(main.window.decorView, CommonPagerTitleView::class.java)
        // Tab indexes follow this list; the names only label output and file names.
        listOf("Home", "AI assistant", "Create", "Me").forEachIndexed { index, name ->
            tabs[index].performClick()
            // Waits until every RecyclerView with an adapter has rows, so the screenshot is not of
            // an empty list; lists with no adapter do not block.
            TestSupport.waitUntil { TestSupport.views(main.window.decorView, RecyclerView::class.java).all { it.adapter == null || it.adapter!!.itemCount > 0 } }
            TestSupport.idle(500)
            // Example: index 1, "AI assistant" gives start_3_ai_assistant, since slot 1 is the
            // consent screenshot.
            show("Tab ${index + 1}: $name", main.window.decorView, "start_${index + 2}_${name.replace(' ', '_').lowercase()}")
        }
    }

    private fun show(title: String, root: View, file: String) {
        TestSupport.screenshot(root, file)
        println("== $title (target/screenshots/$file.png)")
        // Prints only texts actually on screen: shown, not blank and partly inside the visible
        // rect.
        texts(root).filter { it.isShown && it.text.isNotBlank() && it.globalVisible() }.forEach { println("   ${it.text}") }
    }

    private fun View.globalVisible() = getGlobalVisibleRect(android.graphics.Rect())

    private fun texts(root: View) = TestSupport.views(root, TextView::class.java)
}
