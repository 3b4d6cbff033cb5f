/*
 * Holds one product's fields: description texts, price, actual price, pay percentage, duration,
 * product_id, amountPerDay and gIdx.
 */
package com.elrodex.unisearch.base

data class GoodsDataState(
    val id: Int,
    val desc: String,
    val description: String,
    val price: Int,
    val isRecommendation: Int,
    val payPercentage: Int,
    val actualPrice: Int,
    val duration: Int,
    val product_id: String,
    val amountPerDay: Double,
    val gIdx: Int
)
