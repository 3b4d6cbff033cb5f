/*
 * Each call builds a new provider over the one App store, so a given class always returns the same
 * view model instance.
 */
package com.elrodex.unisearch.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elrodex.unisearch.utils.Utils

/**
 * Hands out view models from the application's ViewModelStore, the same instances for every screen.
 */
class ViewModelScope {
    fun <T : ViewModel> getApplicationScopeViewModel(cls: Class<T>): T =
        ViewModelProvider(Utils.getApp() as App)[cls]
}
