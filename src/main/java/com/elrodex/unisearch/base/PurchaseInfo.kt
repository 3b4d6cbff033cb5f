/*
 * One order record: number, good id, price, pay way, paid flag and time.
 */
package com.elrodex.unisearch.base

data class PurchaseInfo(
    val orderNo: String,
    val goodId: Int,
    val desc: String,
    val price: Int,
    val payWay: String,
    val paid: Boolean,
    val createTime: String
)
