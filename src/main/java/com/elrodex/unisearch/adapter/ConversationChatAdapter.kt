/*
 * Lists ConversationChatBean entries through the item_conversation_chat layout. homeChatDiffer is
 * supplied to the base adapter to compare old and new lists, and onBindItem sets the bean on the
 * binding without any per-position logic.
 */
package com.elrodex.unisearch.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.unisearch.R
import com.elrodex.unisearch.base.ConversationChatBean
import com.elrodex.unisearch.base.SimpleDataBindingAdapter
import com.elrodex.unisearch.databinding.ItemConversationChatBinding

class ConversationChatAdapter(context: Context) :
    SimpleDataBindingAdapter<ConversationChatBean, ItemConversationChatBinding>(
        context,
        R.layout.item_conversation_chat,
        AdapterDIffer.homeChatDiffer
    ) {
    override fun onBindItem(
        binding: ItemConversationChatBinding,
        item: ConversationChatBean,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.setConversationChat(item)
    }
}
