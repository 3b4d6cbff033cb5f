/*
 * A process-wide singleton that keeps a NetworkStateReceive registered for connectivity-change
 * broadcasts on the application context, but only while the observed owner is between onResume and
 * onPause.
 */
package com.elrodex.unisearch.net

import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elrodex.unisearch.utils.Utils

class NetworkStateManager private constructor() : DefaultLifecycleObserver {
    //网络状态变化广播接收器
    private var networkStateReceive: NetworkStateReceive = NetworkStateReceive()

    companion object {

        val instance: NetworkStateManager
            get() = S_MANAGER

        private val S_MANAGER = NetworkStateManager()
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    /**
     * Registration and unregistration must stay paired. If unregisterReceiver runs for a receiver
     * that is not registered, it throws IllegalArgumentException.
     */
    override fun onResume(owner: LifecycleOwner) {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        Utils.getApp().registerReceiver(networkStateReceive, filter)
    }

    override fun onPause(owner: LifecycleOwner) {
        Utils.getApp().unregisterReceiver(networkStateReceive)
    }

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}
}
