/*
 * Server base address and endpoint paths. The paths have no leading slash, so they join directly
 * after a base that ends in one, as the default does.
 */
package com.elrodex.unisearch.request

/**
 * BASE_URL is read once, when the object is first used.
 */
object UrlConstant {
    /**
     * The server's address is a setting (system property unisearch.baseUrl); by default the
     * server on this machine.
     */
    val BASE_URL: String = System.getProperty("unisearch.baseUrl") ?: "http://localhost:8866/"

    const val ARTICLE_DETAILS = "v1/article/info"
    const val ARTICLE_LIST = "v1/article/list"
    const val ARTICLE_CREATE = "v1/article/submit"
    const val CHAT_LIKE = "v1/chatgpt/hot/like"
    const val CHAT_DISLIKE = "v1/chatgpt/hot/dislike"
    const val CHAT_THUMB = "v1/chatgpt/hot/thumb"
    const val CHAT_COLLECT = "v1/chatgpt/hot/collect"
    const val COUNSELOR_LIST = "v1/chatgpt/counselor/list"
    const val DELETE_CHATNO = "v1/chatgpt/chat/delete"
}
