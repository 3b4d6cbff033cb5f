/*
 * Consent dialog whose layout gets an empty PrivacyViewModel, a ClickProxy under BR.privacyClick
 * and PRIVACY_TEXT under BR.privacyTexts. Both answers dismiss before running their callback.
 */
package com.elrodex.unisearch.dialog

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseDialog

/**
 * Asks for consent to the user agreement and privacy policy; one of the two answers closes it.
 */
class PrivacyDialog(private val onAgree: () -> Unit, private val onRefuse: () -> Unit) : BaseDialog() {

    class PrivacyViewModel : ViewModel()

    private val privacyViewModel: PrivacyViewModel by viewModels()

    init {
        /**
         * Back presses and outside taps cannot close it without an answer.
         */
        isCancelable = false
    }

    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.dialog_privacy, BR.privacyViewModel, privacyViewModel)
            .addBindinParam(BR.privacyClick, ClickProxy())
            .addBindinParam(BR.privacyTexts, PRIVACY_TEXT)

    inner class ClickProxy {
        fun agree() {
            dismiss()
            onAgree()
        }

        fun refuse() {
            dismiss()
            onRefuse()
        }
    }

    companion object {
        /**
         * The text refers to the 同意并继续 button by its label, so the two must stay in step.
         */
        const val PRIVACY_TEXT = "欢迎使用本应用！在使用前，请您仔细阅读《用户协议》和《隐私政策》。" +
                "我们会在您同意后才初始化客服、一键登录与统计服务，并仅为提供问答、创作与会员服务收集必要的信息。" +
                "点击“同意并继续”即表示您已阅读并同意上述协议。"
    }
}
