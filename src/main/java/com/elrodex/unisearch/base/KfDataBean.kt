/*
 * Immutable record of a name, an avatar, an app version and several payment fields; equality
 * compares all nine fields.
 */
package com.elrodex.unisearch.base

data class KfDataBean(
    val real_name: String,
    val avatar: String,
    val appversion: String,
    val vip_pay_count: Int,
    val vip_pay_style: String,
    val vip_pay_money: Int,
    val merchant_number: String,
    val merchant_no: String,
    val transaction: String
)
