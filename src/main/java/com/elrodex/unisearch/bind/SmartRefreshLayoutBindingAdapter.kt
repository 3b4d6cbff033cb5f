package com.elrodex.unisearch.bind

import androidx.databinding.BindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import e3.e_2
import e3.g_2
import kotlin.jvm.JvmStatic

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
            refresh: g_2?,
            loadMore: e_2?
        ) {
            // A(false) runs on every call, before either listener is set, even when both listeners
            // are null.
            smartRefreshLayout.A(false)
            // With requireAll false either attribute may be omitted; a null listener skips its
            // setter call.
            if (refresh != null) {
                smartRefreshLayout.D(refresh)
            }

            if (loadMore != null) {
                smartRefreshLayout.C(loadMore)
            }
        }


        @BindingAdapter("finishLoadMore")
        @JvmStatic
        fun setSMLZfinishLoadMore(smartRefreshLayout: SmartRefreshLayout,successLoadMore:Boolean){
            // Only true calls k(); false does nothing.
            if(successLoadMore){
                smartRefreshLayout.k() // 上拉加载成功,但还有更多
            }
        }

        @BindingAdapter("finishLoadMoreWithNoMoreData")
        @JvmStatic
        fun setSMLZfinishLoadMoreWithNoMoreData(smartRefreshLayout: SmartRefreshLayout,succrssLoadMoreWithNoMoreData:Boolean){
            // Only true calls o(); false does nothing.
            if(succrssLoadMoreWithNoMoreData){
                smartRefreshLayout.o() // 上拉加载成功,并且没有更多
            }
        }

        @BindingAdapter("finishRefresh")
        @JvmStatic
        fun setSMLZfinishRefresh(smartRefreshLayout: SmartRefreshLayout,successRefresh:Boolean){
            // Only true calls p(); false does nothing.
            if (successRefresh){
                smartRefreshLayout.p()
            }
        }

        @BindingAdapter("noMoreData")
        @JvmStatic
        fun setSMLZnoMoreData(smartRefreshLayout: SmartRefreshLayout,nomoreData:Boolean){
            // Only true calls B(false); false does nothing.
            if(nomoreData){
                smartRefreshLayout.B(false) // 设置没有更多数据，直接上拉刷新回弹到原位置
            }
        }
    }
}
