/*
 * Binding adapters that let layout attributes start, pause, resume, release and feed a
 * DanmakuView. Each flag acts only when it is true, so binding false leaves the view as it is.
 */
package com.elrodex.unisearch.bind

import android.graphics.Color
import androidx.databinding.BindingAdapter
import danmu.DanmuHolder
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.ui.widget.DanmakuView

/**
 * Drives the danmaku wall from the view model's flags.
 */
class BiliBiliDanmuBind {
    companion object {
        @BindingAdapter("bilibiliDanmu")
        @JvmStatic
        fun setBilibiliDanmu(danmakuView: DanmakuView, item: DanmuHolder.DanmuItem?) {
            // The item becomes the click listener on every bind, and start runs only while the
            // view is not yet prepared, so later binds leave a running wall alone.
            danmakuView.setOnDanmakuClickListener(item)
            if (!danmakuView.isPrepared) danmakuView.start()
        }

        @BindingAdapter("bilibiliDestory")
        @JvmStatic
        fun setBilibiliDestory(danmakuView: DanmakuView, destory: Boolean) {
            if (destory) danmakuView.release()
        }

        @BindingAdapter("bilibiliPause")
        @JvmStatic
        fun setBilibiliPause(danmakuView: DanmakuView, pause: Boolean) {
            if (pause) danmakuView.pause()
        }

        @BindingAdapter("bilibiliResume")
        @JvmStatic
        fun setBilibiliResume(danmakuView: DanmakuView, resume: Boolean) {
            if (resume) danmakuView.resume()
        }

        /**
         * Sends one text across the wall; an empty text adds nothing.
         */
        @BindingAdapter("addBlibiliDanmu")
        @JvmStatic
        fun addBlibiliDanmu(danmakuView: DanmakuView, text: String?) {
            if (text.isNullOrEmpty()) return
            danmakuView.addDanmaku(BaseDanmaku().apply {
                this.text = text
                textColor = Color.WHITE
                // 16 scaled by display density: at density 3 the text is 48 pixels.
                textSize = 16 * danmakuView.resources.displayMetrics.density
                // Stamped with the view's current time, so it shows now instead of at the start of
                // the timeline.
                time = danmakuView.currentTime
            })
        }
    }
}
