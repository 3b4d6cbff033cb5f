/*
 * Pairs a mutable list of HotState entries with reaction flags and a thumb count that can be
 * changed in place.
 */
package com.elrodex.unisearch.base

data class HotSearchState(
    val list: MutableList<HotState>,
    var isCollected: Boolean,
    var isLiked: Boolean,
    var isDisliked: Boolean,
    var isThumb: Boolean,
    var thumbNum: Int,
    val hotId: Int
)
