/*
 * Immutable record that pairs an id with one question and its answer.
 */
package com.elrodex.unisearch.base

data class HotState(
    val id: Int,
    val question: String,
    val answer: String
)
