/*
 * Base fragment for data-bound screens: onAttach keeps the host as an AppCompatActivity, onCreate
 * calls the subclass's initViewModel, and onCreateView inflates the configured layout and sets the
 * view model and extra variables on it. onDestroyView unbinds, so the binding does not outlive the
 * fragment's view.
 */
package com.elrodex.unisearch.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.elrodex.unisearch.app.DataBindingConfig

abstract class DataBindingFragment: Fragment() {
    //binding是可空对象，在onCreateView中创建，在onDestroyView中释放
    var binding: ViewDataBinding? = null
    lateinit var mActivity: AppCompatActivity

    abstract fun getDataBindingConfig(): DataBindingConfig

    //可在子类初始化ViewModel
    abstract fun initViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not an AppCompatActivity, and
        // mActivity can only be read after attach.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBindingConfig: DataBindingConfig = getDataBindingConfig()
        //需要绑定layout和vm，置input在子类实现
        val binding =  DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            dataBindingConfig.layout,
            container, false
        )
        // The fragment itself, not viewLifecycleOwner, is the lifecycle owner, so bindings follow
        // the fragment's lifecycle rather than the view's.
        binding.lifecycleOwner = this

        //绑定vm
        binding.setVariable(dataBindingConfig.vmVariableId, dataBindingConfig.stateViewModel)

        //绑定其余的参数
        val bindingParams = dataBindingConfig.bindingParams
        for (i in 0 until bindingParams.size()) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        this.binding = binding
        // The root is inflated with attachToParent false, because the fragment manager adds the
        // returned view to the container itself.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }
}
