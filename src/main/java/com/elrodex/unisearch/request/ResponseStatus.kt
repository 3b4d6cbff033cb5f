/*
 * A call's outcome as ApiResponse carries it; ResultCallback here names
 * ApiResponse.ResultCallback.
 */
package com.elrodex.unisearch.request

/**
 * success is true when the server answered code 200; content is its message.
 */
data class ResponseStatus(val success: Boolean, val content: String, val code: Int)

typealias ResultCallback<T> = ApiResponse.ResultCallback<T>
