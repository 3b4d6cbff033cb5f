/*
 * VIP offer dialog whose open handler dismisses and then runs onOpen, while close only dismisses.
 */
package com.elrodex.unisearch.dialog

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseDialog

/**
 * Offers VIP once the free questions are used up; opening it runs onOpen.
 */
class VipDialog(private val onOpen: () -> Unit) : BaseDialog() {

    class VipDialogViewModel : ViewModel()

    private val vipDialogViewModel: VipDialogViewModel by viewModels()

    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.dialog_vip, BR.dialogVipViewModel, vipDialogViewModel)
            .addBindinParam(BR.dialogVipClick, ClickProxy())

    /**
     * Bound under BR.dialogVipClick; inner so its handlers can dismiss.
     */
    inner class ClickProxy {
        fun open() {
            dismiss()
            onOpen()
        }

        /**
         * Close runs no onOpen, and neither does a back press or outside tap, since this dialog
         * stays cancelable.
         */
        fun close() = dismiss()
    }
}
