/*
 * Binding-backed dialog with an empty view model, which only the code that showed it can close.
 */
package com.elrodex.unisearch.dialog

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseDialog

/**
 * Shown while a writing task is being generated; the screen dismisses it when the task ends.
 */
class LoadingDialog : BaseDialog() {

    class LoadingViewModel : ViewModel()

    private val loadingViewModel: LoadingViewModel by viewModels()

    init {
        /**
         * Not cancelable, so back presses and outside touches leave it up; only a dismiss call
         * from the showing screen ends it.
         */
        isCancelable = false
    }

    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.dialog_loading, BR.loadingViewModel, loadingViewModel)
}
