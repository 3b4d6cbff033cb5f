/*
 * Shows HotState items with the item_barrage layout. The base adapter is given
 * barrageAdapterDIffer to compare lists, and each bind just assigns the item to the binding's
 * hotState property, which leaves all display logic to the layout.
 */
package com.elrodex.unisearch.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.unisearch.R
import com.elrodex.unisearch.base.HotState
import com.elrodex.unisearch.base.SimpleDataBindingAdapter
import com.elrodex.unisearch.databinding.ItemBarrageBinding

class BarrageAdapter(context: Context) :
    SimpleDataBindingAdapter<HotState, ItemBarrageBinding>(
        context,
        R.layout.item_barrage,
        AdapterDIffer.barrageAdapterDIffer
    ) {
    override fun onBindItem(
        binding: ItemBarrageBinding,
        item: HotState,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.hotState = item
    }
}
