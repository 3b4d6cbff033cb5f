/*
 * Binding adapters that set a RecyclerView's adapter and layout manager, submit lists, redraw
 * items and scroll the list. Each acts on whatever adapter is attached when it runs, so
 * submitList, the bottom scroll and autoScroll do nothing while the adapter is null; binding
 * baseAdapter first gives them one to use. autoScroll hooks an observer onto the adapter, and
 * later inserts trigger its scrolls.
 */
package com.elrodex.unisearch.bind

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * RecyclerView的databinding
 *
 *
 * @see submitList 绑定List,提交给ListAdapter的submitList方法
 * @see setAdapter 绑定设置adapter
 *
 */
class RecyclerViewbindingAdapter {
    companion object{

        /**
         * 自动触发AdapterNotifyDataSetChanged
         */
        @BindingAdapter(requireAll = false, value = ["notifyCurrentListChanged"])
        @JvmStatic
        fun notifyCurrentListChanged(recyclerView: RecyclerView, notifyCurrentListChanged: Boolean){
            // False does nothing; true redraws every item of the attached adapter, if there is
            // one.
            if (notifyCurrentListChanged){
                recyclerView.adapter?.notifyDataSetChanged()

            }
        }


        /**
         * 手动设置Adapter
         */
        @BindingAdapter(requireAll = false, value = ["baseAdapter"])
        @JvmStatic
        fun setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*> ){
            recyclerView.adapter=adapter
        }

        /**
         * 设置列表滚动到末尾
         */
        @BindingAdapter(requireAll = false, value = ["moveAdapterToBottom"])
        @JvmStatic
        fun monveAdapterToBottom(recyclerView: RecyclerView, move: Boolean) {
            // Jumps to the last item first; findViewByPosition then returns its view only if the
            // layout manager has it, and a null view ends the method here.
            if (move) {
                val adapter = recyclerView.adapter
                adapter?.let { localAdapter ->
                    recyclerView.scrollToPosition(localAdapter.itemCount - 1)

                    // 获取RecyclerView的布局管理器
                    recyclerView.layoutManager?.let { layoutManager ->
                        val lastItemView = layoutManager.findViewByPosition(localAdapter.itemCount - 1)
                        lastItemView?.let { lastItem ->
                            // 计算底部偏移量
                            if (lastItem.height > recyclerView.height) {
                                // Example: an item 1500 px high in a 1000 px list gives an offset
                                // of 500, and with scrollY 0 the smooth scroll moves 520 px down.
                                val bottomOffset = lastItem.height - recyclerView.height
                                // 触发平滑滚动
                                recyclerView.smoothScrollBy(0, -recyclerView.scrollY + bottomOffset+20)
                            }
                        }
                    }
                }
            }
        }



        /**
         * 设置RecyclerView为flexbox布局
         */
        @BindingAdapter("isFlexboxManager")
        @JvmStatic
        fun setFlexboxLayout(recyclerView:RecyclerView,isFlexbox:Boolean){
            // False leaves the current layout manager in place; true swaps in a wrapping column
            // flexbox layout.
            if(isFlexbox) {
                val flexboxLayoutManager =
                    FlexboxLayoutManager(recyclerView.context)
                flexboxLayoutManager.apply {
                    justifyContent = JustifyContent.SPACE_AROUND
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.COLUMN
                    alignItems = AlignItems.BASELINE
                    alignContent = AlignContent.CENTER
                }
                recyclerView.layoutManager=flexboxLayoutManager
            }
        }

        @BindingAdapter(requireAll = false, value = ["submitList"])
        @JvmStatic
        fun <T,  VH : RecyclerView.ViewHolder> submitList(recyclerView: RecyclerView, list: List<T>?){

            // Skips a null list or a missing adapter; any attached adapter must be a ListAdapter,
            // or the unchecked cast throws ClassCastException.
            if (recyclerView.adapter !=null&&   list!=null){
                (recyclerView.adapter as ListAdapter<T, VH>).submitList(list)
            }
        }


        @BindingAdapter(requireAll = false,
            value = ["autoScrollToTopWhenInsert","autoScrollToBottomWhenInsert"]) // 列表插入数据时,自动滚动到列表第一项或最后一项
        @JvmStatic
        fun autoScroll(recyclerView: RecyclerView,
                       autoScrollToTopWhenInsert: Boolean,
                       autoScrollToBottomWhenInsert:Boolean){
            val adapter = recyclerView.adapter
            // The observer keeps both flags as they were passed in this call.
            adapter?.let {
                it.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        // Top wins when both flags are true; with ten items after an insert, the
                        // bottom scroll goes to position 9.
                        if(autoScrollToTopWhenInsert){
                            recyclerView.scrollToPosition(0)
                        }else if(autoScrollToBottomWhenInsert){
                            recyclerView.scrollToPosition(it.itemCount - 1)
                        }

                    }
                })
            }
        }
    }
}
