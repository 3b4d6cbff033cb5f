/*
 * Runs one AI writing job: the typed text is submitted with the chosen tool, then the task is
 * polled until it is written or fails. The createWriting answer starts polling with the returned
 * taskNo. Each writingState answer either shows the article, opens CreateFailDialog or asks again.
 * The loading dialog stays up through the whole poll and is dismissed on every path that ends it.
 */
package com.elrodex.unisearch.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseActivity
import com.elrodex.unisearch.dialog.CreateFailDialog
import com.elrodex.unisearch.dialog.LoadingDialog
import com.elrodex.unisearch.reform.showToast

/**
 * AI writing for the tool chosen on the tools tab ("style" 1..10, sent as tType): the text is
 * submitted, the task polled while the loading dialog shows, then the article or the failure shown.
 */
class WritingActivity : BaseActivity() {
    private val writingViewModel: WritingViewModel by viewModels()
    private var loadingDialog: LoadingDialog? = null
    /**
     * Defaults to 1, the first tool, and is replaced from the "style" extra in onCreate.
     */
    private var style = 1

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_writing, BR.writingAViewModel, writingViewModel)
            .addBindinParam(BR.writingAClick, ClickProxy())
            .addBindinParam(BR.writingEditListener, object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    writingViewModel.content.set(s.toString())
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // style counts from 1 into TOOL_NAMES, so 1 gives the first name and 10 the last; a value
        // outside 1..10 throws here.
        style = intent.getIntExtra("style", 1)
        writingViewModel.title.set(TOOL_NAMES[style - 1])
        writingViewModel.createWriting.observe(this) {
            if (it.status.success) {
                // A successful submit only returns a task number, which starts the first status
                // query.
                writingViewModel.quertWritingState(it.result.taskNo)
            } else {
                loadingDialog?.dismiss()
                showToast(it.status.content)
            }
        }
        // status 0/1: still writing, ask again; 2: done; -1: failed, content holds the reason
        writingViewModel.writingState.observe(this) {
            if (!it.status.success) {
                loadingDialog?.dismiss()
                showToast(it.status.content)
                return@observe
            }
            // Any status other than 2 or -1 asks again with the same taskNo, and each ask waits
            // one second first. For example, a task finished on the third check shows after about
            // three seconds.
            when (it.result.status) {
                2 -> {
                    loadingDialog?.dismiss()
                    writingViewModel.result.set(it.result.content)
                }
                -1 -> {
                    loadingDialog?.dismiss()
                    CreateFailDialog(it.result.content).show(supportFragmentManager)
                }
                else -> writingViewModel.quertWritingState(it.result.taskNo)
            }
        }
    }

    inner class ClickProxy {
        fun back() {
            finish()
        }

        fun create() {
            val content = writingViewModel.content.notN
            if (content.isBlank()) {
                showToast("请输入创作内容")
                return
            }
            // The dialog is kept in a field so the observers can dismiss it, and the old result is
            // cleared so a new run doesn't show the previous article.
            loadingDialog = LoadingDialog().apply { show(supportFragmentManager) }
            writingViewModel.result.set("")
            // 0 for VIP users and 1 for everyone else, as in the conversation screen
            writingViewModel.createWriting(
                content, SEQ_LEN, style, if (isVip()) 0 else 1, mmkv.decodeBool("VipTest")
            )
        }
    }

    companion object {
        //生成文章的长度
        const val SEQ_LEN = 500

        val TOOL_NAMES = arrayOf("工作总结", "演讲稿", "营销策划", "小说", "短文案", "一起创作", "续写", "心情", "作文", "短视频")
    }
}
