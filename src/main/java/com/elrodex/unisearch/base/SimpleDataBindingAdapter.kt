/*
 * Inflates one data-binding layout per row, hands each row to onBindItem and then flushes its
 * bindings. Click, long-click and child-click listeners are attached once per holder in
 * onCreateViewHolder and look the item up by the holder's position only when clicked. Because of
 * this, listeners may be swapped at any time, but child view ids must be added before the rows
 * they apply to are created.
 */
package com.elrodex.unisearch.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A ListAdapter whose rows are data-binding layouts; subclasses only bind the item.
 */
abstract class SimpleDataBindingAdapter<M, B : ViewDataBinding>(
    private val context: Context,
    private val layoutId: Int,
    diff: DiffUtil.ItemCallback<M>
) : ListAdapter<M, RecyclerView.ViewHolder>(diff) {

    /**
     * Read only in onCreateViewHolder, so ids added later reach only holders created afterwards;
     * an id the layout lacks is skipped by the null-safe call.
     */
    private val childClickViewIds = arrayListOf<Int>()
    private var itemChildListener: ((itemView: View, child: View, item: M, position: Int) -> Unit)? = null
    private var itemClickListener: ((view: View, item: M, position: Int) -> Unit)? = null
    private var itemLongClickListener: ((view: View, item: M, position: Int) -> Unit)? = null

    abstract fun onBindItem(binding: B, item: M, holder: RecyclerView.ViewHolder?, position: Int)

    fun addChildClickViewIds(vararg ids: Int) {
        childClickViewIds.addAll(ids.toList())
    }

    fun setOnItemChildListener(listener: (itemView: View, child: View, item: M, position: Int) -> Unit) {
        itemChildListener = listener
    }

    fun setOnItemClickListener(listener: (view: View, item: M, position: Int) -> Unit) {
        itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: (view: View, item: M, position: Int) -> Unit) {
        itemLongClickListener = listener
    }

    /**
     * Screens hand the same list object back after changing it in place; a copy lets the differ
     * see what changed.
     */
    override fun submitList(list: List<M>?) = super.submitList(list?.toList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(context), layoutId, parent, false)
        val holder = object : RecyclerView.ViewHolder(binding.root) {}
        val itemView = holder.itemView
        itemView.setOnClickListener {
            // The position is read at click time because rows move after binding; NO_POSITION
            // means the holder has no adapter position at that moment, and the click is dropped.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) itemClickListener?.invoke(it, getItem(position), position)
        }
        itemView.setOnLongClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) itemLongClickListener?.invoke(it, getItem(position), position)
            // Returns true only when a long-click listener is set, so otherwise the long press is
            // not consumed.
            itemLongClickListener != null
        }
        childClickViewIds.forEach { id ->
            itemView.findViewById<View>(id)?.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) itemChildListener?.invoke(itemView, it, getItem(position), position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which inflated its view through
        // DataBindingUtil, so the binding is found.
        val binding = DataBindingUtil.getBinding<B>(holder.itemView)!!
        onBindItem(binding, getItem(position), holder, position)
        // Applies what onBindItem set right away instead of on the next frame, so the row is
        // measured with its new values.
        binding.executePendingBindings()
    }
}
