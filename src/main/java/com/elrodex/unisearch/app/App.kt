/*
 * Utils and MMKV are initialized here before any screen runs, and the app owns the ViewModelStore
 * that ViewModelScope draws shared view models from.
 */
package com.elrodex.unisearch.app

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.elrodex.unisearch.utils.Utils
import com.tencent.mmkv.MMKV

/**
 * Sets up what the app reads globally: Utils.getApp(), the key-value store and the one
 * application-wide ViewModelStore.
 */
class App : Application(), ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        MMKV.initialize(this)
    }
}
