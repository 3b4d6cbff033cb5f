package com.elrodex.unisearch.base

/**
 * status: 0 or 1 while the answer is being made, 2 when it is ready, -1 when it failed.
 */
data class AnswerState(val chatNo: String, val status: Int, val answer: String)
