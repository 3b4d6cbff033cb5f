/*
 * Builds a form with the text, the requested length and tType, posts it to ARTICLE_CREATE, and
 * hands the result and the callback to send.
 */
package com.elrodex.unisearch.request

import com.elrodex.unisearch.base.WirtingSubmitState

// 通知后台生成文章
suspend fun DataRepository.createWriting(content:String, length:Int,
                                         tType:Int, isTestVip:Boolean,
                                         vType:Int,
                                         callback:ResultCallback<WirtingSubmitState>){
    val parm = HashMap<String, Any>()
    parm["text"] = content
    parm["seqLen"] = length
    parm["tType"] = tType
    // vType is added only when the account is not a test VIP.
    if(!isTestVip){
        parm["vType"] = vType
    }
    val response = apiService.submitWriting(UrlConstant.ARTICLE_CREATE, parm)
    send(response,callback)
}
