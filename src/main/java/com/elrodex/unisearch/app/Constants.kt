/*
 * App-wide constants and a version lookup; getAppVersion returns an empty string when the package
 * has no version name.
 */
package com.elrodex.unisearch.app

import android.content.Context
import com.elrodex.unisearch.base.UserInfoState

const val appPackage = "com.elrodex.unisearch"

fun Context.getAppVersion(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

object Constants {
    /**
     * Shown while nobody is logged in.
     */
    val unLoginState = UserInfoState(0, "点击登录", "", null, "", "", "", null, "", "", 0, 0)
}
