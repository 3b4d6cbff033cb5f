package com.elrodex.unisearch.base

/**
 * goods is an ArrayList, so holders can mutate the list.
 */
data class VipDataState(
    val goods:ArrayList<GoodsDataState>
)
