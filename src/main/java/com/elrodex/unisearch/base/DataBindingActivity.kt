/*
 * Base activity for data-bound screens: onCreate calls initViewModel, then sets the layout from
 * getDataBindingConfig as the content view and binds the view model and each extra parameter to
 * it, and onDestroy unbinds.
 */
package com.elrodex.unisearch.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.elrodex.unisearch.app.DataBindingConfig

abstract class DataBindingActivity : AppCompatActivity() {

    //binding是可空对象，在onCreate中创建，在onDestroy中释放
    var binding: ViewDataBinding? = null
    abstract fun getDataBindingConfig(): DataBindingConfig

    //可在子类初始化ViewModel
    open fun initViewModel() {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before getDataBindingConfig, so a subclass can build its config from a view model
        // created here.
        initViewModel()
        val dataBindingConfig = getDataBindingConfig()
        //需要绑定layout和vm，置input在子类实现
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, dataBindingConfig.layout)
        // With the activity as lifecycle owner, LiveData used in the layout updates the views
        // while the activity is active.
        binding.lifecycleOwner = this
        //绑定vm
        binding.setVariable(dataBindingConfig.vmVariableId, dataBindingConfig.stateViewModel)
        //绑定其余的参数
        val bindingParams = dataBindingConfig.bindingParams
        for (i in 0 until bindingParams.size()) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        this.binding = binding
    }

    //解除绑定
    public override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
    }
}
