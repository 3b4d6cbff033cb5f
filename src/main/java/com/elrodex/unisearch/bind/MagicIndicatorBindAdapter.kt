/*
 * Builds a CommonNavigator for a MagicIndicator from a bound adapter, and moves the selected title
 * when a bound index changes; changeTitle acts only once a navigator is set, as bind does.
 */
package com.elrodex.unisearch.bind

import androidx.databinding.BindingAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

class MagicIndicatorBindAdapter{
    companion object{
        /**
         * With requireAll false, an unset center arrives as false, so adjust mode stays off.
         */
        @BindingAdapter(value = ["bindViewAdapter","center"],requireAll = false)
        @JvmStatic
        fun bind(magicIndicator: MagicIndicator, adapter: CommonNavigatorAdapter,center:Boolean){
            val commonNavigator = CommonNavigator(magicIndicator.context)
            commonNavigator.isAdjustMode=center
            commonNavigator.scrollPivotX=0.65f

            // A new navigator is made on each call; the adapter and the indicator's navigator are
            // set only while it has no adapter.
            if(commonNavigator.adapter==null){
                commonNavigator.adapter=adapter
                magicIndicator.navigator=commonNavigator
            }
        }

        @BindingAdapter(value = ["changeT"])
        @JvmStatic
        fun changeTitle(magicIndicator: MagicIndicator,index:Int?){

            // A null or negative index is ignored; index 2 selects page 2, then every title is
            // redrawn.
            if(index!=null&&index>=0){
                if(magicIndicator.navigator==null){
                    return
                }
                magicIndicator.navigator.onPageSelected(index)
                magicIndicator.navigator.notifyDataSetChanged() // 更改所有导航栏文字
            }
        }


        @BindingAdapter(value = ["childViewPager2Adapter","viewPager2ChangeListener"],requireAll = false)
        @JvmStatic
        fun <B> childViewPager2AdapterFun(magicIndicator: MagicIndicator, stateState: B?, listener: ViewPagerScrollListener?){
           // A null state returns at once; otherwise a navigator without an adapter is attached
           // and the call throws.
           if(stateState==null)return
            val commonNavigator = CommonNavigator(magicIndicator.context)

            if(commonNavigator.adapter==null){
                 magicIndicator.navigator=commonNavigator
                throw IllegalArgumentException("新创建的显示实体类需要在此手动添加")
            }




        }
    }

}
