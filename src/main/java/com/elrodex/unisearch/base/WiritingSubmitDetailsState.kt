package com.elrodex.unisearch.base

/**
 * status: 0 or 1 while writing, 2 done, -1 failed (content then holds the reason).
 */
data class WiritingSubmitDetailsState(
    val taskNo: String,
    val tType: Int,
    val title: String,
    val content: String,
    val status: Int,
    val createTime: String
)
