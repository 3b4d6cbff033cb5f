/*
 * Colours the status bar by making the system bar transparent, letting the layout extend under it,
 * and painting a view of status-bar height in its place. Colouring reuses or creates a view tagged
 * TAG_STATUS_BAR, placed in either the decor view or the content view. The image variant adds a
 * black view of a given alpha under FAKE_TRANSLUCENT_VIEW_ID and pushes a target view down by the
 * bar height, once only. Drawer screens colour a view supplied by the caller. The light-mode
 * helpers read or flip only the light-status-bar flag.
 */
package com.elrodex.unisearch.reform

import android.annotation.TargetApi
import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.elrodex.unisearch.R

/**
 * 状态栏变色
 */


/**
 * 获取状态栏高度
 */
fun getStatusBarHeight(): Int {
    // The value is in pixels and needs no activity. If the platform identifier is missing,
    // getIdentifier returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
    val system = Resources.getSystem()
    return system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen", "android"))
}

/**
 *  app winodw 视图上添加假的 statusbar 状态栏
 */
private fun Activity.createStatusBarView(@ColorInt color: Int): View {
    // 绘制一个和状态栏一样高的矩形
    val statusBarView = View(this)
    val params = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        getStatusBarHeight()
    )
    statusBarView.layoutParams = params
    statusBarView.setBackgroundColor(color)
    //flag
    statusBarView.tag = TAG_STATUS_BAR
    return statusBarView
}

/**
 * android window 透明化
 */
private fun Activity.transparentStatusBar() {
    // window.statusBarColor only takes effect when this flag is set.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // 只保留亮色状态栏标志, 再让布局延伸到状态栏下
    val systemUiVisibility =
        window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    // A flag such as SYSTEM_UI_FLAG_LAYOUT_STABLE that was set earlier is cleared here.
    window.decorView.systemUiVisibility =
        systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * 给单独的fakeView(height 是 system_statusBar_height) 设置颜色
 */
fun Activity.setStatusBarColor(fakeStatusBar: View, @ColorInt color: Int) {
    // This only checks that the view's context leads to an AppCompatActivity. Transparency is then
    // applied to the receiver.
    fakeStatusBar.getActivityByView() ?: return
    //状态栏设置成透明
    transparentStatusBar()
    //statusBar 初始化
    fakeStatusBar.visibility = View.VISIBLE
    // The view must already have layout params, because they are changed in place; null params
    // would throw.
    val lp = fakeStatusBar.layoutParams
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
    lp.height = getStatusBarHeight()
    fakeStatusBar.setBackgroundColor(color)
}

fun Activity.setStatusBarColor4Drawer(
    drawer: DrawerLayout,
    fakeStatusBar: View,
    @ColorInt color: Int,
    isTop: Boolean = false
) {
    // Transparency and the hide or colour step below act on the activity found from the view's
    // context, not on the receiver.
    val activity = fakeStatusBar.getActivityByView() ?: return
    activity.transparentStatusBar()
    //DrawerLayout 设置 fits system window
    drawer.fitsSystemWindows = false
    setStatusBarColor(fakeStatusBar, color)
    //DrawerLayout子元素设置 fits system window
    for (i in 0 until drawer.childCount) {
        drawer.getChildAt(i).fitsSystemWindows = false
    }

    // When isTop is true, a tagged bar in the decor view is hidden. Otherwise a tagged bar is
    // coloured or added in the content view, because isDecor defaults to false.
    if (isTop) {
        activity.hideStatusBarView()
    } else
        activity.setStatusBarColor(color)

}

/**
 *  真正的android 状态栏变色
 */
fun Activity.setStatusBarColor(@ColorInt color: Int, isDecor: Boolean = false):View {
    //透明化
    transparentStatusBar()
    return applyStatusBarColor(color,isDecor)
}

/**
 *给statusbar 设置颜色
 * @param  color 颜色
 * @isDecor  statusbar添加到根布局还是contentView(fragment)
 *
 */
private fun Activity.applyStatusBarColor(@ColorInt color: Int, isDecor: Boolean): View {
    var statusContainer: ViewGroup = if (isDecor) //状态栏颜色适用Appcombat activity里的AppBar #top的
        window.decorView as ViewGroup //高层根布局
    else
        findViewById(android.R.id.content) //contentview底部view
    // findViewWithTag searches the whole subtree. So with isDecor true, a bar that was added under
    // content earlier is recoloured rather than duplicated.
    var statusBarView = statusContainer.findViewWithTag<View>(TAG_STATUS_BAR)
    if (statusBarView != null) {
        if (statusBarView.visibility == View.GONE)
            statusBarView.visibility = View.VISIBLE
        statusBarView.setBackgroundColor(color)
    } else {
        statusBarView = createStatusBarView(color)
        // addView appends the bar as the last child, so it draws above the siblings added before
        // it.
        statusContainer.addView(statusBarView)
    }
    return statusBarView
}

private fun Activity.hideStatusBarView() {
    val statusBarView =
        (window.decorView as ViewGroup).findViewWithTag<View>(TAG_STATUS_BAR)
            ?: return
    statusBarView.visibility = View.GONE
}

/**
 * 真正的android 状态栏透明化
 */
private fun Activity.setTransparentForWindow() {
    //android window全透明
    window.statusBarColor = Color.TRANSPARENT
    // This replaces every visibility flag. Unlike transparentStatusBar, it also drops
    // light-status-bar mode.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

/**
 * for image's set status bar color as system_statusbar_height
 */
private fun Activity.setTranslucentForImageView(statusBarAlpha: Int, needOffsetView: View?) {
    setTransparentForWindow()
    // This runs before the offset check, so the alpha is updated on every call.
    addTranslucentView(statusBarAlpha)
    if (needOffsetView != null) {
        // The tag makes the offset a one-time step. For example, a top margin of 20px with a 72px
        // bar becomes 92px, and a second call leaves it at 92px.
        val haveSetOffset = needOffsetView.getTag(TAG_KEY_HAVE_SET_OFFSET)
        if (haveSetOffset == true) {
            return
        }
        // This cast throws ClassCastException unless the parent supplies MarginLayoutParams.
        val layoutParams = needOffsetView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin + getStatusBarHeight(),
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true)
    }
}

fun Activity.setTranslucentForImageViewInFragment(
    statusBarAlpha: Int,
    needOffsetView: View?
) {
    setTranslucentForImageView(statusBarAlpha, needOffsetView)
}

/**
 * The default alpha of 112 out of 255 gives black at about 44% opacity.
 */
fun Activity.setTranslucentForImageViewInFragment(needOffsetView: View?) =
    setTranslucentForImageViewInFragment(DEFAULT_STATUS_BAR_ALPHA, needOffsetView)


/**
 * status bar translucent view for image
 */
private fun Activity.addTranslucentView(
    statusBarAlpha: Int
) {
    val contentView: ViewGroup = findViewById(android.R.id.content)//contentview底部view
    val fakeTranslucentView =
        contentView.findViewById<View>(FAKE_TRANSLUCENT_VIEW_ID)
    // The view is found again by id, so repeated calls recolour one view instead of stacking new
    // ones.
    if (fakeTranslucentView != null) {
        if (fakeTranslucentView.visibility == View.GONE) {
            fakeTranslucentView.visibility = View.VISIBLE
        }
        fakeTranslucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
    } else {
        contentView.addView(createTranslucentStatusBarView(statusBarAlpha))
    }
}

/**
 *  app winodw 视图上添加fake 透明状态栏
 */
private fun Activity.createTranslucentStatusBarView(
    statusBarAlpha: Int
): View {
    // 绘制一个和状态栏一样高的矩形
    val statusBarView = View(this)
    val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        getStatusBarHeight()
    )
    statusBarView.layoutParams = params
    statusBarView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
    statusBarView.id = FAKE_TRANSLUCENT_VIEW_ID
    return statusBarView
}

/**
 * This removes a decor child with FAKE_STATUS_BAR_VIEW_ID and clears the padding of content's
 * first child. That child must be a ViewGroup, or the cast throws.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
private fun Activity.clearPreviousSetting() {
    val decorView = window.decorView as ViewGroup
    val fakeStatusBarView =
        decorView.findViewById<View>(FAKE_STATUS_BAR_VIEW_ID)
    if (fakeStatusBarView != null) {
        decorView.removeView(fakeStatusBarView)
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        val rootChildView = rootView.getChildAt(0) as ViewGroup
        rootChildView.setPadding(0, 0, 0, 0)
    }
}

/**
 * The walk goes down the baseContext chain, so views inflated with wrapped contexts still resolve.
 * A plain Activity that is not an AppCompatActivity gives null.
 */
private fun View.getActivityByView(): AppCompatActivity? {
    var context = this.context
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    Log.e(
        "ActivityStatusBar:",
        "这个context不属于当前activity啊."
    )
    return null
}

val Activity.isStatusBarLightMode: Boolean
    get() {
        // This is true when the light-status-bar flag is set, meaning the status bar draws dark
        // icons.
        return window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
    }

fun Activity.setStatusBarLightMode(isLightMode: Boolean) = window.setStatusBarLightMode(isLightMode)

fun Window.setStatusBarLightMode(isLightMode: Boolean) {
    // Only the light flag is set or cleared; all other visibility flags are kept.
    decorView.systemUiVisibility = if (isLightMode) {
        decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        decorView.systemUiVisibility and
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}


private const val TAG_STATUS_BAR = "TAG_STATUS_BAR"
private const val FAKE_STATUS_BAR_VIEW_ID = R.id.statusbarutil_fake_status_bar_view
private const val FAKE_TRANSLUCENT_VIEW_ID = R.id.statusbarutil_translucent_view
private const val DEFAULT_STATUS_BAR_ALPHA = 112
private const val TAG_KEY_HAVE_SET_OFFSET = -123
