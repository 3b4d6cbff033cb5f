/*
 * Asks for an SMS code for the phone number, sending appPackage as packageName, and passes the
 * response to send.
 */
package com.elrodex.unisearch.request

import com.elrodex.unisearch.app.appPackage
import com.elrodex.unisearch.base.SMSBean

suspend fun DataRepository.getSmsCode(phone:String, callback:ResultCallback<SMSBean>) {

    val map = hashMapOf<String, String>()
    map["phoneNum"] = phone
    map["packageName"] = appPackage

    val response = apiService.getSmsCode("v1/verification/code/issue/",map)

    send(response, callback)
}
