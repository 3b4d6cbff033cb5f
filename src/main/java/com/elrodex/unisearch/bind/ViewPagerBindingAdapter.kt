/*
 * Layout attributes for pagers: the main pager gets its adapter and an offscreen limit, and page
 * changes are reported through a single-method interface.
 */
package com.elrodex.unisearch.bind

import androidx.databinding.BindingAdapter
import com.elrodex.unisearch.adapter.MainPagerAdapter
import com.elrodex.unisearch.ui.NoScrollViewPager

class ViewPagerBindingAdapter {
    companion object {
        /**
         * Keeps every page alive and hands the pager its adapter.
         */
        @BindingAdapter("mainViewPagerConfig")
        @JvmStatic
        fun mainViewPagerConfig(viewPager: NoScrollViewPager, adapter: MainPagerAdapter?) {
            if (adapter == null) return
            // Example: with 4 pages the limit is 4, more than the 3 pages that can ever be
            // offscreen.
            viewPager.offscreenPageLimit = adapter.count
            viewPager.adapter = adapter
        }
    }
}

/**
 * Told when the page of a pager changes.
 */
fun interface ViewPagerScrollListener {
    fun onPageSelected(position: Int)
}
