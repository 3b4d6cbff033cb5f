/*
 * Pager that ignores swipes and changes pages without animation.
 */
package com.elrodex.unisearch.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that does not swipe; pages change only through setCurrentItem, without animation.
 */
class NoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?) = false

    /**
     * Touches go on to the page's child views, so their taps still work.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = false

    /**
     * Only this overload is forced to jump; setCurrentItem(item, true) still animates.
     */
    override fun setCurrentItem(item: Int) = super.setCurrentItem(item, false)
}
