/*
 * Chat message record with mostly mutable fields: content, the isMe sender flag, a success flag,
 * and the showDelectBottom and isDelectCheck flags.
 */
package com.elrodex.unisearch.base

data class ConversationChatBean(
    var chatNo: String, var content: String, val isMe: Boolean,
    var isPlayer: Boolean = false, val createTime: String, var isSuccess: Boolean,
    var showDelectBottom: Boolean, var isDelectCheck: Boolean
)
