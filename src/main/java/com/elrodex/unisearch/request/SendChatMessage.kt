/*
 * Posts one chat question for a conversation to v1/chatgpt/chat/submit, then hands the reply and
 * the callback to send.
 */
package com.elrodex.unisearch.request

import com.elrodex.unisearch.base.SendMessage

suspend fun DataRepository.sendMessage(conversationNo:String,question:String,
                                       isTestVip:Boolean, vType:Int,
                                       callback:ResultCallback<SendMessage>){
    val parm = HashMap<String, Any>()
    parm["conversationNo"] = conversationNo
    parm["question"] = question
    // For test VIP accounts the form leaves out vType.
    if(!isTestVip){
        parm["vType"] = vType
    }

    val response = apiService.sendMessage("v1/chatgpt/chat/submit", parm)
    send(response,callback)
}
