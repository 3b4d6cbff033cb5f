/*
 * Runs the app under Robolectric against the in-process Backend and gives the tests their shared
 * steps. freshBackend pauses the Choreographer and resets the Backend, so it comes first in every
 * test. After that, only waitUntil and idle move the main looper's clock, and every other waiting
 * helper here goes through waitUntil. login reaches the Backend over HTTP and writes the user to
 * MMKV under the keys the app reads, so it has to run before opening any screen that should see a
 * logged-in user.
 */
package com.elrodex.unisearch

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.unisearch.activity.MainActivity
import com.elrodex.unisearch.app.AppViewModel
import com.elrodex.unisearch.app.ViewModelScope
import com.elrodex.unisearch.base.BaseBean
import com.elrodex.unisearch.base.UserInfoState
import com.elrodex.unisearch.fragment.HomeFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.io.File
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import stubserver.Backend

/**
 * Shared steps of the tests: the backend stand-in, waiting on the app, logging in, screenshots.
 */
object TestSupport {
    /**
     * Starts the backend stand-in (once) and puts its data back to the seed state. Pauses the
     * Choreographer, so that frames (and Home's endless pulse) run only as the clock is advanced.
     */
    fun freshBackend() {
        // Pause before anything is drawn: with frames held back, an animation moves only when idle
        // or waitUntil advances the clock.
        ShadowChoreographer.setPaused(true)
        Backend.start()
        Backend.reset()
    }

    /**
     * Opens MainActivity and waits, as a user would, until Home shows; then has the pages read the
     * cached user, as a login does: Main's own fetch may answer before they exist.
     */
    fun openMain(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Home counts as shown only once its fragment has a view; a fragment that is added but not
        // yet created does not pass.
        waitUntil { controller.get().supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
        // postValue delivers on the main looper, so the pages see it on the next idle, not before
        // this returns.
        ViewModelScope().getApplicationScopeViewModel(AppViewModel::class.java).notifyUserInfo.postValue(true)
        return controller
    }

    /** Home's page in the given Main. */
    fun homeOf(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /**
     * Runs the main looper, advancing its clock, until cond holds; fails after timeoutMs of
     * app time once 20 s have passed for real too (a loaded machine answers slowly).
     */
    fun waitUntil(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        var waited = 0L
        val start = System.currentTimeMillis()
        while (true) {
            // Each pass advances app time by 50 ms before checking cond, so even a condition that
            // already holds costs one 50 ms step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return
            // Both limits must be passed. With the default 10_000, waited goes over it after 201
            // passes (10_050 ms), but the loop keeps going until 20 s of wall time have also gone.
            if (waited > timeoutMs && System.currentTimeMillis() - start > 20_000) {
                throw AssertionError("condition not met within $timeoutMs ms")
            }
            // The real sleep gives threads other than the main one time to run between passes.
            Thread.sleep(10)
            waited += 50
        }
    }

    /**
     * Advances the app's clock by ms, and by one frame at least, running what falls due.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms.coerceAtLeast(20)))

    /**
     * Logs a phone user in on the backend and caches the user as the app does after a login.
     */
    fun login(phone: String = "13900000001"): UserInfoState {
        // Issuing a code first makes the Backend hold one for this phone, which smsCodeFor then
        // reads back.
        post("v1/verification/code/issue/", "phoneNum" to phone, "packageName" to "com.elrodex.unisearch")
        val body = post("v5/user/login/", "phoneNum" to phone, "code" to Backend.smsCodeFor(phone))
        // The TypeToken keeps the generic UserInfoState argument, which a plain class literal
        // would lose to erasure.
        val bean: BaseBean<UserInfoState> = Gson().fromJson(body, object : TypeToken<BaseBean<UserInfoState>>() {}.type)
        val user = bean.data!!
        // These are the keys LoginTest reads back: userInfoBean for the user and userInfoId for
        // its id.
        MMKV.defaultMMKV().encode("userInfoBean", user)
        MMKV.defaultMMKV().encode("userInfoId", user.userId)
        return user
    }

    private fun post(path: String, vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(Backend.baseUrl() + path).post(form).build()
        // execute runs synchronously on the test thread; use closes the response once the body is
        // read.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /**
     * Saves what the activity shows as target/screenshots/name.png (needs native graphics), once
     * the rows of its lists have finished coming in.
     */
    fun screenshot(activity: Activity, name: String) = screenshot(activity.window.decorView, name)

    fun screenshot(view: View, name: String) {
        // Rows still animating in would otherwise be caught half drawn.
        waitUntil { views(view, RecyclerView::class.java).none { it.itemAnimator?.isRunning == true } }
        // createBitmap rejects a zero width or height, so a view that is not laid out yet still
        // yields a 1×1 image.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The views of the given type in the tree under root, root included, in drawing order.
     */
    fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), type) } else emptyList()
}
