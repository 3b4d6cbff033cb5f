/*
 * Lists MyViewState entries, declared in MyFragment's companion, using item_my and the
 * myFragmentAdapter differ. Each bind sets the state on the binding, so row content comes from the
 * layout's data-binding expressions.
 */
package com.elrodex.unisearch.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.unisearch.R
import com.elrodex.unisearch.base.SimpleDataBindingAdapter
import com.elrodex.unisearch.databinding.ItemMyBinding
import com.elrodex.unisearch.fragment.MyFragment.Companion.MyViewState

class MyAdapter(context: Context) :
    SimpleDataBindingAdapter<MyViewState, ItemMyBinding>(
        context,
        R.layout.item_my,
        AdapterDIffer.myFragmentAdapter
    ) {
    override fun onBindItem(
        binding: ItemMyBinding,
        item: MyViewState,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.setMyViewState(item)

    }
}
