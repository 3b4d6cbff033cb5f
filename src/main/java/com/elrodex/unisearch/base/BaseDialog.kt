/*
 * Base for dialogs whose content comes from a DataBindingConfig. The layout is inflated, the state
 * view model and every extra param are set as variables, and the dialog becomes the binding's
 * lifecycle owner so observable bindings follow its lifecycle.
 */
package com.elrodex.unisearch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elrodex.unisearch.app.DataBindingConfig

/**
 * A dialog whose content is a data-binding layout, bound like the screens' layouts.
 */
abstract class BaseDialog : DialogFragment() {
    abstract fun getDataBindingConfig(): DataBindingConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val config = getDataBindingConfig()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, config.layout, container, false)
        binding.lifecycleOwner = this
        binding.setVariable(config.vmVariableId, config.stateViewModel)
        for (i in 0 until config.bindingParams.size()) {
            binding.setVariable(config.bindingParams.keyAt(i), config.bindingParams.valueAt(i))
        }
        return binding.root
    }

    /**
     * Tags the dialog with its class name, so all dialogs of one type share a tag.
     */
    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)
}
