/*
 * Soft-keyboard helpers: a visibility check from window insets and hide calls for activities and
 * fragments. A setup either lets the window resize or keeps it fixed and reports the keyboard
 * height through an insets listener.
 */
package com.elrodex.unisearch.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * Returns false while the decor view has no root insets yet, as before it is attached.
 */
fun Activity.hasSoftInput(): Boolean =
    ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

fun Activity.hideSoftInput() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With nothing focused, the decor view's token is used so the call still targets this window.
    imm.hideSoftInputFromWindow((currentFocus ?: window.decorView).windowToken, 0)
}

fun Fragment.hideSoftInput() {
    // Does nothing while the fragment has no activity.
    activity?.hideSoftInput()
}

/**
 * Keeps float (and the views below it) above the soft keyboard: with setPadding, float's parent gets
 * the keyboard's height as its bottom padding. onChanged runs whenever the keyboard shows or hides.
 * The keyboard is hidden when the screen pauses. In compat mode the window simply resizes.
 */
fun Activity.setWindowSoftInput(
    float: View? = null,
    setPadding: Boolean = false,
    onChanged: (() -> Unit)? = null
) {
    (this as? LifecycleOwner)?.lifecycle?.addObserver(KeyboardStatusWatcher.hideSoftInputObserver)
    if (KeyboardStatusWatcher.isSoftInputCompatMode) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return
    }
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // ime is the keyboard height in px and 0 when hidden, so hiding the keyboard resets the
        // bottom padding to 0; other padding is kept.
        if (setPadding) {
            (float?.parent as? View)?.apply { setPadding(paddingLeft, paddingTop, paddingRight, ime) }
        }
        onChanged?.invoke()
        // Passing the insets on keeps the decor view's default handling.
        ViewCompat.onApplyWindowInsets(view, insets)
    }
}
