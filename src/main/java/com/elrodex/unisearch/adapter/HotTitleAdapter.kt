/*
 * Shows TopTitleState entries in item_hot_title rows, with topHotTitle passed to the base adapter
 * for list comparison. Each bind gives the layout both the item and its adapter position.
 */
package com.elrodex.unisearch.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.unisearch.R
import com.elrodex.unisearch.base.SimpleDataBindingAdapter
import com.elrodex.unisearch.base.TopTitleState
import com.elrodex.unisearch.databinding.ItemHotTitleBinding

class HotTitleAdapter(context: Context) :
    SimpleDataBindingAdapter<TopTitleState, ItemHotTitleBinding>(
        context,
        R.layout.item_hot_title,
        AdapterDIffer.topHotTitle
    ) {
    override fun onBindItem(
        binding: ItemHotTitleBinding,
        item: TopTitleState,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.setTopTitle(item)
        // The position is set only here, so a row's stored position changes only when the row is
        // rebound.
        binding.setTitlePosition(position)
    }
}
