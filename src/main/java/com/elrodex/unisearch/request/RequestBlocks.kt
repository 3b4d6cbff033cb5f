/*
 * Factories that capture a request's arguments and a DataRepository and return a suspend block.
 * Nothing is sent until the block is invoked with a callback, which the repository call receives.
 * createWritingRequest passes isTestVip before vType, the reverse of its own parameter order.
 */
package com.elrodex.unisearch.request

import com.elrodex.unisearch.base.OnceResult
import com.elrodex.unisearch.base.SMSBean
import com.elrodex.unisearch.base.SendMessage
import com.elrodex.unisearch.base.UserInfoState
import com.elrodex.unisearch.base.WirtingSubmitState
import com.elrodex.unisearch.request.getSmsCode as sendSmsCode
import com.elrodex.unisearch.request.smsPhoneLogin as sendSmsPhoneLogin

/**
 * The request blocks that DataRepository hands to tryCatch; each runs the extension of the same
 * name in this package (the getSmsCode and smsPhoneLogin extensions share the members'
 * signatures, so they are reached through their import aliases).
 */
fun createWritingRequest(
    content: String, length: Int, tType: Int, vType: Int, isTestVip: Boolean, repo: DataRepository
): suspend (ResultCallback<WirtingSubmitState>) -> Unit =
    { repo.createWriting(content, length, tType, isTestVip, vType, it) }

/**
 * Each run of the block sends the question again.
 */
fun sendMessageRequest(
    conversationNo: String, question: String, isTestVip: Boolean, vType: Int, repo: DataRepository
): suspend (ResultCallback<SendMessage>) -> Unit =
    { repo.sendMessage(conversationNo, question, isTestVip, vType, it) }

/**
 * The array is captured, not copied, so changes made before the block runs are sent.
 */
fun delectHistoryChatNoRequest(chatNo: Array<String>, repo: DataRepository): suspend (ResultCallback<OnceResult>) -> Unit =
    { repo.delectHistoryChatNo(chatNo, it) }

fun getSmsCodeRequest(phone: String, repo: DataRepository): suspend (ResultCallback<SMSBean>) -> Unit =
    { repo.sendSmsCode(phone, it) }

fun smsPhoneLoginRequest(phone: String, code: String, repo: DataRepository): suspend (ResultCallback<UserInfoState>) -> Unit =
    { repo.sendSmsPhoneLogin(phone, code, it) }
