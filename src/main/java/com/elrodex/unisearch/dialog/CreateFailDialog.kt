/*
 * Shows why a writing task failed. The constructor's reason is copied into a fragment-scoped
 * FailDialogViewModel when the binding config is built, and the layout reads it through
 * BR.failDialogViewModel.
 */
package com.elrodex.unisearch.dialog

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseDialog

/**
 * Tells that a writing task failed and why.
 */
class CreateFailDialog(private val reason: String) : BaseDialog() {

    class FailDialogViewModel : ViewModel() {
        var reason = ""
    }

    private val failDialogViewModel: FailDialogViewModel by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        failDialogViewModel.reason = reason
        return DataBindingConfig(R.layout.dialog_create_fail, BR.failDialogViewModel, failDialogViewModel)
            .addBindinParam(BR.failDialogClick, ClickProxy())
    }

    /**
     * It is bound as BR.failDialogClick and is inner so confirm can call the dialog's dismiss.
     */
    inner class ClickProxy {
        fun confirm() {
            dismiss()
        }
    }
}
