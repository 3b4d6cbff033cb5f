/*
 * Builds the diff callbacks the list adapters use. Each one compares rows by a key for identity
 * and with == for content. A row whose key stays the same but whose fields change is then updated
 * in place instead of replaced.
 */
package com.elrodex.unisearch.adapter

import com.elrodex.unisearch.base.ConversationChatBean
import com.elrodex.unisearch.base.CounselorListState
import com.elrodex.unisearch.base.HotSearchState
import com.elrodex.unisearch.base.TopTitleState
import com.elrodex.unisearch.base.WiritingSubmitDetailsState
import com.elrodex.unisearch.fragment.MyFragment.Companion.MyViewState

/**
 * How each list tells its rows apart: the same item by its id, the same content by equality.
 */
object AdapterDIffer {
    val homeCounselorDiffer = differ<CounselorListState> { it.id }
    /**
     * Keyed by number and side together, so two rows with the same chatNo but different isMe count
     * as different items.
     */
    val homeChatDiffer = differ<ConversationChatBean> { it.chatNo to it.isMe }
    val historyDiffer = differ<WiritingSubmitDetailsState> { it.taskNo }
    val homeHotDiffer = differ<HotSearchState> { it.hotId }
    val topHotTitle = differ<TopTitleState> { it.id }
    val myFragmentAdapter = differ<MyViewState> { it }

    private fun <T : Any> differ(key: (T) -> Any) = object : DiffCallBack<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = key(oldItem) == key(newItem)

        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}
