/*
 * Holds the fields of a payment request; only packageValue is nullable, and it has a default when
 * omitted.
 */
package com.elrodex.unisearch.base

data class InWxPay(
    val appid: String,
    val partnerid: String,
    val packageValue: String? = "Sign=WXPay",
    val noncestr: String,
    val prepayid: String,
    val timestamp: Long,
    val sign: String
)
