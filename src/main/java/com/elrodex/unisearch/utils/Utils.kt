/*
 * Holds the Application; getApp throws UninitializedPropertyAccessException until init has run.
 */
package com.elrodex.unisearch.utils

import android.app.Application

object Utils {
    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun getApp(): Application = app
}
