/*
 * Shows hot titles and opens a conversation seeded with the tapped one. Data binding puts the view
 * model, a click proxy and an adapter into the layout. When the transition on imageView ends,
 * transitionEnd asks the view model to load. The observer set in onCreate then copies a successful
 * result into submit or shows the error text as a toast.
 */
package com.elrodex.unisearch.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.adapter.HotTitleAdapter
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseActivity
import com.elrodex.unisearch.base.TopTitleState
import com.elrodex.unisearch.databinding.ActivityHotTitleBinding
import com.elrodex.unisearch.reform.showToast

class HotTitleActivity : BaseActivity() {
    private val hotTitleViewModel: HotTitleViewModel by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_hot_title, BR.hotTitleViewModel, hotTitleViewModel)
            .addBindinParam(BR.hotTitleClick, ClickProxy())
            .addBindinParam(BR.hotTitleAdapter,HotTitleAdapter(this).apply {
                setOnItemClickListener(setOnItemClick())
            })
    }

    private fun setOnItemClick(): (View, TopTitleState, Int) -> Unit {
        // Only the tapped bean is used. Its new title becomes the default question, and style 0 is
        // converted through getIntChangeConversationStyle before both go to intentValues with the
        // intent.
        return { _: View, bean: TopTitleState, _: Int ->
            val pairs = arrayOf(
                "conversationStyle" to ConversationActivity.getIntChangeConversationStyle(0),
                "defualtQuestionSubmit" to bean.getNewTitle()
            )
            val intent = Intent(this, ConversationActivity::class.java)
            intentValues(intent, pairs)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityHotTitleBinding = binding as ActivityHotTitleBinding
        transitionActivityBeanView(arrayOf(binding.imageView to "topTitleImg"))
        hotTitleViewModel.hotTopList.observe(this) {
            if (it.status.success) {
                hotTitleViewModel.submit.set(it.result)
            } else {
                showToast(this, it.status.content)
            }
        }
    }

    inner class ClickProxy {
        fun back() {
            onBackPressed()
        }
    }

    /**
     * Loading starts here rather than in onCreate, so the request follows the end of the
     * shared-element transition.
     */
    override fun transitionEnd() {
        hotTitleViewModel.getHotTitle()
    }

}
