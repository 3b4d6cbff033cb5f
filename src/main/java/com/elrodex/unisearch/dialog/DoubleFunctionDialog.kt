/*
 * Confirmation dialog whose text goes into a fragment-scoped DoubleViewModel as the config is
 * built. The layout's two buttons reach ClickProxy through BR.doubleClick. Each handler dismisses
 * first and then runs its callback, so the callback runs with the dialog already closing.
 */
package com.elrodex.unisearch.dialog

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseDialog

/**
 * Asks to confirm text; each answer closes the dialog and runs its action.
 */
class DoubleFunctionDialog(
    private val text: String,
    private val onSure: () -> Unit,
    private val onCancel: () -> Unit = {}
) : BaseDialog() {

    class DoubleViewModel : ViewModel() {
        var text = ""
    }

    private val doubleViewModel: DoubleViewModel by viewModels()

    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.dialogdoublefunction, BR.doubleViewModel, doubleViewModel.also { it.text = text })
            .addBindinParam(BR.doubleClick, ClickProxy())

    inner class ClickProxy {
        fun sure() {
            dismiss()
            onSure()
        }

        // Because onCancel defaults to doing nothing, cancel then only closes.
        fun cancel() {
            dismiss()
            onCancel()
        }
    }
}
