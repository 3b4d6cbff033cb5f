/*
 * Holds one item's title, thumb count, and its like, dislike, collect and thumb flags.
 */
package com.elrodex.unisearch.base

data class HotChangeState(
    val id: Int,
    val title: String,
    val thumbNum: Int,
    val isCollected: Boolean,
    val isDisliked: Boolean,
    val isLiked: Boolean,
    val isThumb: Boolean
)
