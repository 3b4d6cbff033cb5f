package com.elrodex.unisearch.activity

import androidx.activity.viewModels
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseActivity

class AboutActivity: BaseActivity() {
    private val aboutStates by viewModels<AboutStates>()
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_about, BR.aboutStates,aboutStates)
            .addBindinParam(BR.aboutClick,ClickProxy())
    }
    /**
     * Bound as aboutClick so layout click handlers reach the activity; inner so back() can finish
     * it.
     */
    inner class ClickProxy{
        fun click(){
        }
        fun back(){
            finish()
        }
    }
}
