package com.elrodex.unisearch.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.LinearInterpolator

@SuppressLint("StaticFieldLeak")
//呼吸灯缩放动画,结束后重新开始
object BreathinglampAnimation {
    /**
     * One set at a time for the whole process, so start() and end() act on whichever view was
     * started last.
     */
    var animSet:AnimatorSet = AnimatorSet()

    val listenerAnimotor = object :Animator.AnimatorListener{
        override fun onAnimationRepeat(animation: Animator?) {}

        // Starting again here makes the pulse loop forever; cancel() also ends the set, which is
        // why end() detaches this listener first.
        override fun onAnimationEnd(animation: Animator?) {
            animSet.start()
        }

        override fun onAnimationCancel(animation: Animator?) {}

        override fun onAnimationStart(animation: Animator?) {}

    }

    fun end(){
        animSet.removeListener(listenerAnimotor)
        animSet.cancel()
    }

    fun start(view: View){
        // The earlier view's pulse stops, and a new set holds only this view's animators.
        end()
        animSet = AnimatorSet()
        // Scale goes 1 → 0.9 → 1 over 1200 ms, linearly, then repeats.
        val animX = ObjectAnimator.ofFloat(view,"scaleX",1f,0.9f,1f)
        val animY = ObjectAnimator.ofFloat(view,"scaleY",1f,0.9f,1f)
        animSet.apply {
            play(animX).with(animY)
            addListener(listenerAnimotor)
            interpolator = LinearInterpolator()
            duration = 1200
        }.start()

    }


}
