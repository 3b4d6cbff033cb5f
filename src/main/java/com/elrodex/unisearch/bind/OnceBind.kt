/*
 * Passes two boolean binding attributes to BreathinglampAnimation: a true start calls start with
 * the bound view, and a true end calls end; false does nothing in either.
 */
package com.elrodex.unisearch.bind

import android.view.View
import androidx.databinding.BindingAdapter
import com.elrodex.unisearch.helper.BreathinglampAnimation

/**
 * 需要在databinding中重复接受的但是只执行一次的内容
 */
class OnceBind {

    companion object{

        @BindingAdapter("bottonAnimtionEnd")
        @JvmStatic
        fun setBottonAnimationEnd(view: View,end:Boolean){
            if(end){
                BreathinglampAnimation.end()
            }
        }

        @BindingAdapter("bottonAnimtionStart")
        @JvmStatic
        fun setBottonAnimationStart(view: View,start:Boolean){
            if (start){
                BreathinglampAnimation.start(view)
            }
        }
    }
}
