package com.elrodex.unisearch.bind

import androidx.databinding.BindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SmartRefreshLayoutBindingAdapter{

    companion object{

        /**
         * @param refresh 下拉刷新Listener
         * @param loadMore  上拉加载Listener
         */
        @BindingAdapter("smartReFreshListener","smartLoadMoreListener",requireAll=false)
        @JvmStatic
        fun setSMLZListener(
            smartRefreshLayout: SmartRefreshLayout,
            refresh: OnRefreshListener?,
            loadMore: OnLoadMoreListener?
        ) {
            // Auto load-more is switched off on every call, before either listener is set, even
            // when both listeners are null.
            smartRefreshLayout.setEnableAutoLoadMore(false)
            // With requireAll false either attribute may be omitted; a null listener skips its
            // setter call.
            if (refresh != null) {
                smartRefreshLayout.setOnRefreshListener(refresh)
            }

            if (loadMore != null) {
                smartRefreshLayout.setOnLoadMoreListener(loadMore)
            }
        }


        @BindingAdapter("finishLoadMore")
        @JvmStatic
        fun setSMLZfinishLoadMore(smartRefreshLayout: SmartRefreshLayout,successLoadMore:Boolean){
            // Only true finishes the load-more; false does nothing.
            if(successLoadMore){
                smartRefreshLayout.finishLoadMore() // 上拉加载成功,但还有更多
            }
        }

        @BindingAdapter("finishLoadMoreWithNoMoreData")
        @JvmStatic
        fun setSMLZfinishLoadMoreWithNoMoreData(smartRefreshLayout: SmartRefreshLayout,succrssLoadMoreWithNoMoreData:Boolean){
            // Only true finishes it with no more data; false does nothing.
            if(succrssLoadMoreWithNoMoreData){
                smartRefreshLayout.finishLoadMoreWithNoMoreData() // 上拉加载成功,并且没有更多
            }
        }

        @BindingAdapter("finishRefresh")
        @JvmStatic
        fun setSMLZfinishRefresh(smartRefreshLayout: SmartRefreshLayout,successRefresh:Boolean){
            // Only true finishes the refresh; false does nothing.
            if (successRefresh){
                smartRefreshLayout.finishRefresh()
            }
        }

        @BindingAdapter("noMoreData")
        @JvmStatic
        fun setSMLZnoMoreData(smartRefreshLayout: SmartRefreshLayout,nomoreData:Boolean){
            // Only true switches load-more off; false does nothing.
            if(nomoreData){
                smartRefreshLayout.setEnableLoadMore(false) // 设置没有更多数据，直接上拉刷新回弹到原位置
            }
        }
    }
}
