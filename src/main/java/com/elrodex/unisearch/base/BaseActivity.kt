/*
 * Common base for the app's screens, on top of DataBindingActivity. It provides the MMKV store,
 * login and VIP checks read from the cached user, helpers that build intents with extras, and
 * setup for entering shared-element transitions. Login state is never held in memory here; every
 * check decodes the cached user again.
 */
package com.elrodex.unisearch.base

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.transition.Transition
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.elrodex.unisearch.app.ViewModelScope
import com.tencent.mmkv.MMKV

abstract class BaseActivity : DataBindingActivity() {
    val TAG: String = javaClass.simpleName

    /**
     * A getter that calls defaultMMKV() on each access instead of keeping a stored instance.
     */
    val mmkv: MMKV get() = MMKV.defaultMMKV()

    fun isLogin() = loginUser(mmkv) != null

    /**
     * VIP needs both a positive grade and an expiry later than the current time in milliseconds;
     * with no cached user the result is false.
     */
    fun isVip() = loginUser(mmkv)?.let { it.vipGrade > 0 && it.vipExpireDate > System.currentTimeMillis() } == true

    fun <T : ViewModel> getApplicatiionScopeViewModel(cls: Class<T>): T =
        ViewModelScope().getApplicationScopeViewModel(cls)

    inline fun <reified T : Activity> intentFor(vararg pairs: Pair<String, Any?>): Intent =
        Intent(this, T::class.java).also { intentValues(it, pairs) }

    inline fun <reified T : Activity> startActivity(vararg pairs: Pair<String, Any?>) =
        startActivity(intentFor<T>(*pairs))

    @JvmName("startIntent")
    fun Intent.startActivity() = this@BaseActivity.startActivity(this)

    fun intentTo(cls: Class<*>, vararg pairs: Pair<String, Any?>) =
        startActivity(Intent(this, cls).also { intentValues(it, pairs) })

    fun intentValues(intent: Intent, params: Array<out Pair<String, Any?>>?) = putExtras(intent, params)

    @Suppress("UNCHECKED_CAST")
    inline fun <B : ViewDataBinding> binding(block: B.() -> Unit) = (binding as B).block()

    /**
     * Names the shared views of an entering scene transition; transitionEnd runs when it ends, or
     * soon after start when the screen was opened without one.
     */
    fun transitionActivityBeanView(views: Array<out Pair<View, String>>) {
        views.forEach { ViewCompat.setTransitionName(it.first, it.second) }
        // started stays false when there is no enter transition or it never begins, so the delayed
        // check calls transitionEnd after 300 ms. Once a transition starts, its end or cancel
        // calls transitionEnd instead.
        var started = false
        window.sharedElementEnterTransition?.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) { started = true }
            override fun onTransitionEnd(transition: Transition) = transitionEnd()
            override fun onTransitionCancel(transition: Transition) = transitionEnd()
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })
        window.decorView.postDelayed({ if (!started) transitionEnd() }, 300)
    }

    open fun transitionEnd() {
    }
}

/**
 * The cached user, or null when nobody is logged in.
 */
fun loginUser(mmkv: MMKV): UserInfoState? = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)

/**
 * Only Int, String and Parcelable values are put as extras; any other type, and null, is skipped.
 */
fun putExtras(intent: Intent, params: Array<out Pair<String, Any?>>?) {
    params?.forEach { (key, value) ->
        when (value) {
            is Int -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
        }
    }
}
