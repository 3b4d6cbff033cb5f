/*
 * Binds HotSearchState items to item_home rows and turns the first answer's text into an
 * expandable snippet. Each bind sets the item on the binding, then wraps the answer TextView in a
 * fresh TextViewSuffixWrapper. It adds a coloured suffix, starts the wrapper collapsed and lets
 * taps toggle it. setOnClickListener replaces the listener from any earlier bind of a recycled
 * view.
 */
package com.elrodex.unisearch.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.unisearch.R
import com.elrodex.unisearch.base.HotSearchState
import com.elrodex.unisearch.base.SimpleDataBindingAdapter
import com.elrodex.unisearch.databinding.ItemHomeBinding
import com.elrodex.unisearch.reform.TextViewSuffixWrapper

class HomeAdapter(context: Context) :
    SimpleDataBindingAdapter<HotSearchState, ItemHomeBinding>(
        context,
        R.layout.item_home,
        AdapterDIffer.homeHotDiffer
    ) {
    override fun onBindItem(
        binding: ItemHomeBinding,
        item: HotSearchState,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.setHomeBean(item)
        with(binding.itemHomeHotAnswer){
            val textViewSuffixWrapper = TextViewSuffixWrapper(this)
            // item.list must hold at least one entry, because an empty list makes this index
            // throw.
            textViewSuffixWrapper.setMainContent(item.list[0].answer)
            textViewSuffixWrapper.setSuffix("...展示全文")
            // Colour the suffix text after the leading "..."
            textViewSuffixWrapper.suffix?.length?.let {
                // This suffix has length 7, so the coloured range runs from index 3 to 7.
                textViewSuffixWrapper.suffixColor(3,
                    it,R.color.link_text_color){

                }
            }
            textViewSuffixWrapper.transition?.setDuration(0L)
            textViewSuffixWrapper.collapse(false)
            textViewSuffixWrapper.textView.setOnClickListener {
                textViewSuffixWrapper.toggle()
            }
        }
    }
}
