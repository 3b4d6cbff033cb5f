/*
 * Backs the tool screen: it binds the fragment_tool layout to a fragment-scoped ToolState and to a
 * ClickProxy whose handlers the layout calls. Each handler opens WritingActivity with a "style"
 * number that picks the kind of writing. All handlers except createTogether first check isLogin()
 * and open LoginActivity instead when it is false. MainState is fetched from the activity scope in
 * initViewModel, so it stays uninitialized until that runs.
 */
package com.elrodex.unisearch.fragment

import android.content.Intent
import androidx.fragment.app.viewModels
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.activity.LoginActivity
import com.elrodex.unisearch.activity.MainState
import com.elrodex.unisearch.activity.WritingActivity
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseFragment

class ToolFragment : BaseFragment() {

    ///创作中心的视图model,使用fragment的scope
    private val toolState: ToolState by viewModels()
    /**
     * Shared with the host activity rather than owned by this fragment; reading it before
     * initViewModel runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mainState: MainState

    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout gets toolState as BR.toolViewModel and a ClickProxy as BR.toolClick, which
        // its click handlers call.
        return DataBindingConfig(R.layout.fragment_tool,BR.toolViewModel,toolState)
            .addBindinParam(BR.toolClick, ClickProxy())
    }

    override fun initViewModel() {
        mainState = getActivityScopeViewModel(MainState::class.java)
    }

    /**
     * Inner so its handlers can reach the fragment's isLogin and startActivity; the handlers use
     * styles 1 through 10, each number exactly once.
     */
    inner class ClickProxy {
        fun createWorkEnd() {
            //续写
            if (isLogin()) {
                startActivity<WritingActivity>("style" to 7)
            } else {
                startActivity<LoginActivity>()
            }
        }

        fun createEmotion() {
            //心情
            if (isLogin()) {
                startActivity<WritingActivity>("style" to 8)
            } else {
                startActivity<LoginActivity>()
            }
        }

        /**
         * Style 10 comes third in the file, because the numbers are not in handler order, so find
         * a handler by its number rather than by its position.
         */
        fun createAdvertisement() {
            //短视频
            if (isLogin()) {
                startActivity<WritingActivity>("style" to 10)
            } else {
                startActivity<LoginActivity>()
            }
        }

        fun createComposition() {
            //作文
            if (isLogin()) {
                startActivity<WritingActivity>("style" to 9)
            } else {
                startActivity<LoginActivity>()
            }
        }

        /**
         * Unlike every other handler, this one has no login check: style 6 opens WritingActivity
         * even when isLogin() would be false.
         */
        fun createTogether() {
            //一起创作
            startActivity<WritingActivity>("style" to 6)
        }

        fun createPlan() {
            //营销策划
            if (isLogin()) {
                startActivity<WritingActivity>("style" to 3)
            } else {
                startActivity<LoginActivity>()
            }
        }

        fun createText() {
            //短文案
            if (isLogin()) {
                startActivity<WritingActivity>("style" to 5)
            } else {
                startActivity<LoginActivity>()
            }
        }

        fun createSpeech() {
            //演讲稿
            if (isLogin()) {
                startActivity<WritingActivity>("style" to 2)
            } else {
                startActivity<LoginActivity>()
            }

        }

        fun createFilm() {
            //小说
            if (isLogin()) {
                startActivity<WritingActivity>("style" to 4)
            } else {
                startActivity<LoginActivity>()
            }
        }

        fun createWork() {
            //工作总结
            if (isLogin()) {
                startActivity<WritingActivity>("style" to 1)
            } else {
                startActivity<LoginActivity>()
            }
        }
    }
}
