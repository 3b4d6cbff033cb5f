/*
 * Shapes of the server's JSON replies; BaseDataRepository.send turns code and msg into a status
 * and data into the payload.
 */
package com.elrodex.unisearch.base

/**
 * The server's envelope: code 200 means success, msg says what happened, data is the payload.
 */
open class BaseBean<T>(val code: Int, val msg: String, val data: T?)

/**
 * The envelope of a paged list; its data is one page.
 */
class BasePageBean<T>(code: Int, msg: String, data: PageBean<T>?) : BaseBean<PageBean<T>>(code, msg, data)

data class PageBean<T>(val pageIdx: Int, val totalPage: Int, val list: T)
