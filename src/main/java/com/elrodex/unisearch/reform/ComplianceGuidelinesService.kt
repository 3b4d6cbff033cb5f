/*
 * Stores a privacy-consent flag in the default MMKV store and runs the third-party SDK
 * initialisers through initPrivacy. guidellines reads the flag, runs one of two caller lambdas
 * with this service as the receiver, and returns the flag.
 */
package com.elrodex.unisearch.reform

import android.util.Log
import com.elrodex.unisearch.utils.Utils
import com.tencent.mmkv.MMKV

class  ComplianceGuidelinesService {
    /**
     * This asserts a non-null store, so MMKV must already be set up when the service is created.
     */
    private val mmkv = MMKV.defaultMMKV()!!

    fun initPrivacy() {
        // The stored userInfoId, or 0 when it is absent, is passed to MountainInit.
        val sid = mmkv.decodeInt("userInfoId", 0)
        Log.i("privacy", "App apply for permission")
        //compliance
        KFInit()
        Jginit(Utils.getApp())
        MountainInit(sid)
        initTalkingData()
    }

    private fun getPrivacy() =
        mmkv.decodeBool("privacy", false).also { Log.i("privacy", "privacy is '$it'") }

    fun setPrivacy(value: Boolean) {
        mmkv.encode("privacy", value)
    }

    /**
     * The agrees lambda runs when the stored flag is true. The nots lambda runs when the flag is
     * false or was never written.
     */
    fun guidellines(agrees: ComplianceGuidelinesService.() -> Unit, nots: ComplianceGuidelinesService.() -> Unit) = this.getPrivacy().also { yes ->
        if (yes)
            agrees(this)
        else nots(this)
    }



}
