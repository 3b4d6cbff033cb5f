/*
 * Immutable record of one question and answer, with status and creation time.
 */
package com.elrodex.unisearch.base

data class SendMessage(
    val id: Int,
    val status: Int,
    val answer:String,
    val question:String,
    val chatNo:String,
    val createTime:String,
    val vType:Int
)
