/*
 * Wraps a single phone number string, its only field.
 */
package com.elrodex.unisearch.base

data class SMSBean(val phoneNum: String)
