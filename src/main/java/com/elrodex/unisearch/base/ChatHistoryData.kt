/*
 * One past question and answer, with its chat number, status and creation time.
 */
package com.elrodex.unisearch.base

data class ChatHistoryData(
    val chatNo: String,
    val question: String,
    val answer: String,
    val status: Int,
    val createTime: String
)
