package com.elrodex.unisearch.helper

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

object KeyboardStatusWatcher {

    var isSoftInputCompatMode = false

    // Hides the soft keyboard when the observed Activity or Fragment is paused.
    val hideSoftInputObserver = LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Lifecycle owners other than Activity or Fragment still receive ON_PAUSE here, but
            // nothing is hidden for them.
            when (source) {
                is Activity -> source.hideSoftInput()
                is Fragment -> source.hideSoftInput()
            }
        }
    }
}
