package com.elrodex.unisearch.base

/**
 * orderStr is handed to the Alipay SDK unchanged.
 */
data class AliPayBean(val orderStr: String)
