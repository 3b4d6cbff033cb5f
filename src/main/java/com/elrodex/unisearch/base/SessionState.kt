/*
 * Immutable value holding a conversation's title, its number and its creation time.
 */
package com.elrodex.unisearch.base

data class SessionState(
    val title: String,
    val conversationNo: String,
    val createTime: String,
)
