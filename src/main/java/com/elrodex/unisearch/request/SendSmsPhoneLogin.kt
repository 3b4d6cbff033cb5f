/*
 * Logs in by posting the phone number and SMS code as form fields to v5/user/login/, then passes
 * the response to send.
 */
package com.elrodex.unisearch.request

import com.elrodex.unisearch.base.UserInfoState

suspend fun DataRepository.smsPhoneLogin( phone:String, code:String,
                                          callback: ResultCallback<UserInfoState>) {
    val map = hashMapOf<String, String>()
    map["phoneNum"] = phone
    map["code"] = code

    val response = apiService.smsPhoneLogin("v5/user/login/", map)

    send(response, callback)
}
