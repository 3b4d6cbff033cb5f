/*
 * Holds the version text for the settings layout; it starts unset, as null.
 */
package com.elrodex.unisearch.activity

import androidx.lifecycle.ViewModel
import com.elrodex.unisearch.app.State

class SettingViewModel : ViewModel() {
    val version = State<String>()
}
