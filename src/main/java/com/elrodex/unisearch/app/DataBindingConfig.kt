/*
 * Built by each screen and dialog and read at inflation; addBindinParam returns the config so
 * calls chain, and a repeated id replaces the earlier value.
 */
package com.elrodex.unisearch.app

import android.util.SparseArray
import androidx.lifecycle.ViewModel

/**
 * The layout of a screen, the variable id its state is bound to, and the other variables to bind.
 */
class DataBindingConfig(val layout: Int, val vmVariableId: Int, val stateViewModel: ViewModel) {
    val bindingParams = SparseArray<Any>()

    fun addBindinParam(variableId: Int, value: Any): DataBindingConfig {
        bindingParams.put(variableId, value)
        return this
    }
}
