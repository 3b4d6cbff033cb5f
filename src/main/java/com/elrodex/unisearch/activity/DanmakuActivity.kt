/*
 * Runs a screen that binds a danmaku view model and layout, and passes two objects into the
 * binding: a click proxy for navigation and a danmaku click listener. On create it observes
 * hotList and then requests hot titles. A successful response is handed to the view model's
 * looping emitter, and a failure shows its status text as a toast. Pause, resume and destroy
 * callbacks set flags in the view model so the bound layout can react.
 */
package com.elrodex.unisearch.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseActivity
import com.elrodex.unisearch.reform.showToast
import danmu.DanmuHolder
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.IDanmakus

class DanmakuActivity : BaseActivity() {
    private val danmakuViewModel by viewModels<DanmakuViewModel>()
    override fun getDataBindingConfig(): DataBindingConfig {
         return DataBindingConfig(R.layout.activity_danmaku, BR.danmakuViewModel,danmakuViewModel)
           .addBindinParam(BR.danmakuClick,ClickProxy())
           .addBindinParam(BR.bilibiliDanmu,clickDanmu)
    }
    inner class ClickProxy{
        fun back(){
            finish()
        }
        fun gotoVip() {
            // Opens the VIP screen only when isVip() returns false; otherwise the click does
            // nothing.
            if(!isVip())
            {
                val intent = Intent(this@DanmakuActivity, VipActivity::class.java)
                startActivity(intent)
            }
        }
    }


    /**
     * Bound as bilibiliDanmu; the view and long-click callbacks return false, leaving those events
     * unhandled.
     */
    private val clickDanmu = object : DanmuHolder.DanmuItem {
        override fun onViewClick(view: IDanmakuView?): Boolean {
            return false
        }

        override fun onDanmakuLongClick(danmakus: IDanmakus?): Boolean {
            return false
        }

        override fun onDanmakuClick(danmakus: IDanmakus?): Boolean {
            // Takes the last entry of the clicked set; a null set gives null and the click is
            // reported unhandled.
            var danmakuItemData = danmakus?.last()
            if (danmakuItemData != null) {
                Log.e("wei",danmakuItemData.text.toString())
                return true
            }
            return false
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the request so the response reaches this observer.
        danmakuViewModel.hotList.observe(this, {
            if (!it.status.success) {
                showToast(this, it.status.content)
            } else {
                // Each successful delivery calls addDanmu, which starts its own emitting loop.
                danmakuViewModel.addDanmu(it.result)
            }
        })
        danmakuViewModel.requestHotTitle()
    }

    override fun onDestroy() {
        // Lifecycle events are passed to the view model as flags, which are only ever set to true
        // here. The destroy flag is bound at once, before super unbinds the layout.
        danmakuViewModel.danmuDestory.set(true)
        binding?.executePendingBindings()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        danmakuViewModel.danmuPause.set(true)
    }

    override fun onResume() {
        super.onResume()
        danmakuViewModel.danmuResume.set(true)
    }
}
