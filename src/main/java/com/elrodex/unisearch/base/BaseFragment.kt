/*
 * Adds shortcuts for fragments: a login check over MMKV's default store, view models shared with
 * the host activity, and activity launches whose extras are copied onto the Intent by putExtras.
 */
package com.elrodex.unisearch.base

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tencent.mmkv.MMKV

abstract class BaseFragment : DataBindingFragment() {
    val mmkv: MMKV get() = MMKV.defaultMMKV()

    fun isLogin() = loginUser(mmkv) != null

    /**
     * Uses requireActivity() as the owner, so every fragment of one activity gets the same
     * instance for a given class, and the call throws while the fragment is detached.
     */
    fun <T : ViewModel> getActivityScopeViewModel(cls: Class<T>): T = ViewModelProvider(requireActivity())[cls]

    inline fun <reified T : Activity> intent(vararg pairs: Pair<String, Any?>) =
        startActivity(Intent(requireContext(), T::class.java).also { intentValues(it, pairs) })

    inline fun <reified T : Activity> startActivity(vararg pairs: Pair<String, Any?>) = intent<T>(*pairs)

    fun intentValues(intent: Intent, params: Array<out Pair<String, Any?>>?) = putExtras(intent, params)
}
