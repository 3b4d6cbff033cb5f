/*
 * Holds the About screen's fixed title as bindable view-model state.
 */
package com.elrodex.unisearch.activity

import androidx.lifecycle.ViewModel
import com.elrodex.unisearch.app.State

class AboutStates :ViewModel(){
    val title = State("关于我们")
}
