/*
 * Deletes one or more chat histories by posting their ids as a single chatNo form field to
 * DELETE_CHATNO, then passes the result to send.
 */
package com.elrodex.unisearch.request

import com.elrodex.unisearch.activity.ConversationActivity
import com.elrodex.unisearch.base.OnceResult

suspend fun DataRepository.delectHistoryChatNo(
    chatNo: Array<String>,
    callback: ResultCallback<OnceResult>
) {
    val chatNoStr:String
    // 大于1说明需要删除多个会话
    if (chatNo.size>1){
        // The ids are joined with commas and DEFUALT_CHATNO is skipped, so [a, DEFUALT_CHATNO, b]
        // gives "a,b", and the field is empty if every id is skipped.
        val builder = StringBuilder()
        for (i in chatNo.indices){
            if(chatNo[i] != ConversationActivity.DEFUALT_CHATNO){
                if(builder.isNotEmpty()) builder.append(",")
                builder.append(chatNo[i])
            }
        }
        chatNoStr = builder.toString()
    }else{
        // A single id is sent without filtering, and an empty array throws here.
        chatNoStr = chatNo[0]
    }

    val parm = HashMap<String,String>()
    parm["chatNo"] = chatNoStr
    val response = apiService.delectHistoryChatNo(UrlConstant.DELETE_CHATNO, parm)

    send(response, callback)
}
