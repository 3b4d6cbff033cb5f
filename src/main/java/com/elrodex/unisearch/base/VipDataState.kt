package com.elrodex.unisearch.base

import java.util.ArrayList

/**
 * goods is a java.util.ArrayList, so holders can mutate the list.
 */
data class VipDataState(
    val goods:ArrayList<GoodsDataState>
)
