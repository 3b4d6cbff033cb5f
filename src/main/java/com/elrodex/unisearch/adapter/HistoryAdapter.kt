/*
 * Displays WiritingSubmitDetailsState records with the item_history layout and historyDiffer.
 * Binding is a single step that passes the item to setSubmitDetails, so the layout's expressions
 * decide entirely what each row shows.
 */
package com.elrodex.unisearch.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.unisearch.R
import com.elrodex.unisearch.base.SimpleDataBindingAdapter
import com.elrodex.unisearch.base.WiritingSubmitDetailsState
import com.elrodex.unisearch.databinding.ItemHistoryBinding

class HistoryAdapter(context: Context) :
    SimpleDataBindingAdapter<WiritingSubmitDetailsState, ItemHistoryBinding>(
        context,
        R.layout.item_history,
        AdapterDIffer.historyDiffer
    ) {
    override fun onBindItem(
        binding: ItemHistoryBinding,
        item: WiritingSubmitDetailsState,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.setSubmitDetails(item)
    }

}
