/*
 * Thin wrappers over four SDK init calls, a customer-service logout and a timestamp helper. KFInit
 * and initTalkingData take the Application from Utils.getApp, so Utils.init must have run first.
 * getDataYMDHMS uses the default time zone and a new formatter per call.
 */
package com.elrodex.unisearch.reform

import android.app.Application
import com.elrodex.unisearch.utils.Utils
import standin.CustomerService
import standin.JVerification
import standin.Mountain
import standin.TalkingData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The third-party SDKs started once the user has agreed to the privacy policy.
 */
fun KFInit() = CustomerService.init(Utils.getApp())

fun Jginit(app: Application) = JVerification.init(app)

fun MountainInit(sid: Int) = Mountain.init(sid)

fun initTalkingData() = TalkingData.init(Utils.getApp())

/**
 * Logs the user out of the customer-service SDK.
 */
fun unLoginKf() = CustomerService.logout()

/**
 * The current time as "yyyy-MM-dd HH:mm:ss".
 */
fun getDataYMDHMS(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
