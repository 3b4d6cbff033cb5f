/*
 * Checks MainActivity's bottom bar and its user fetch on launch. The first test clicks the four
 * indicator titles out of order. After each click it checks the ViewPager page and the single
 * fragment with a true userVisibleHint. It also checks that only the chosen tab has the selected
 * text colour and an icon whose resource name ends in _selected. The second test removes the
 * cached user id and waits until MainActivity writes the logged-in user's id back to MMKV.
 */
package com.elrodex.unisearch.main

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elrodex.unisearch.R
import com.elrodex.unisearch.TestSupport
import com.elrodex.unisearch.activity.MainActivity
import com.elrodex.unisearch.databinding.ActivityMainBinding
import com.elrodex.unisearch.fragment.AdviserFragment
import com.elrodex.unisearch.fragment.HomeFragment
import com.elrodex.unisearch.fragment.MyFragment
import com.elrodex.unisearch.fragment.ToolFragment
import com.tencent.mmkv.MMKV
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @Before
    fun setUp() = TestSupport.freshBackend()

    private fun titles(view: View) = TestSupport.views(view, CommonPagerTitleView::class.java)

    @Test
    fun theBottomBarSwitchesTheFourTabsAndTheHighlightFollows() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.idle(100)
        val binding = main.binding as ActivityMainBinding
        val tabs = titles(binding.indicator)
        assertEquals(listOf("首页", "AI助手", "创作", "我的"), tabs.map { it.findViewById<TextView>(R.id.bottom_text).text })
        val pages = listOf(HomeFragment::class.java, AdviserFragment::class.java, ToolFragment::class.java, MyFragment::class.java)
        // The order 2, 1, 3, 0 moves both forwards and backwards and starts away from page 0, so a
        // highlight stuck on the first tab or left on the previous tab fails.
        for (index in listOf(2, 1, 3, 0)) {
            tabs[index].performClick()
            TestSupport.idle(100)
            assertEquals(index, binding.viewPager.currentItem)
            // single fails when no fragment or more than one fragment reports userVisibleHint, so
            // this also proves the previous page was hidden.
            val shown = main.supportFragmentManager.fragments.single { it.userVisibleHint }
            assertTrue(pages[index].isInstance(shown))
            titles(binding.indicator).forEachIndexed { i, tab ->
                val color = tab.findViewById<TextView>(R.id.bottom_text).currentTextColor
                assertEquals(if (i == index) Color.parseColor("#FF5376FE") else Color.parseColor("#FFb8b8b8"), color)
                // createdFromResId gives the resource the drawable was loaded from, so the icon
                // state is checked by its entry name instead of by pixels.
                val icon = shadowOf(tab.findViewById<ImageView>(R.id.icon).drawable).createdFromResId
                assertTrue(main.resources.getResourceEntryName(icon).endsWith(if (i == index) "_selected" else "_unselected"))
            }
        }
    }

    @Test
    fun mainFetchesTheLoggedInUserAndCachesIt() {
        val user = TestSupport.login()
        MMKV.defaultMMKV().remove("userInfoId")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSupport.waitUntil { MMKV.defaultMMKV().decodeInt("userInfoId", 0) == user.userId }
    }
}
