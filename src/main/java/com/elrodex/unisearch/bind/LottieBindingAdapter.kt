package com.elrodex.unisearch.bind

import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

class LottieBindingAdapter {
    companion object{
        /**
         * 启动lottie,否则跳到末尾并停止
         */
        @BindingAdapter("lottieAutoPlay")
        @JvmStatic
        fun setLottiePlayer(lottieAnimationView: LottieAnimationView,autoPlay:Boolean){
            // Only a true autoPlay plays. False sets the progress to the end and then cancels, in
            // that order.
            if(autoPlay)lottieAnimationView.playAnimation()
            else {
                lottieAnimationView.setProgress(1f)
                lottieAnimationView.cancelAnimation()
            }
        }
    }
}
