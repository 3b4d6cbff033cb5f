/*
 * Renders CounselorListState rows in a RecyclerView. The base adapter receives the
 * item_adviser_list layout and homeCounselorDiffer from AdapterDIffer, and onBindItem only hands
 * each item to the generated binding, so the layout's expressions decide what a row shows.
 */
package com.elrodex.unisearch.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.unisearch.R
import com.elrodex.unisearch.base.CounselorListState
import com.elrodex.unisearch.base.SimpleDataBindingAdapter
import com.elrodex.unisearch.databinding.ItemAdviserListBinding

class AdviserListAdapter(context: Context) :
    SimpleDataBindingAdapter<CounselorListState, ItemAdviserListBinding>(
        context,
        R.layout.item_adviser_list,
        AdapterDIffer.homeCounselorDiffer
    ) {
    override fun onBindItem(
        binding: ItemAdviserListBinding,
        item: CounselorListState,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.setCounselorListState(item)
    }
}
