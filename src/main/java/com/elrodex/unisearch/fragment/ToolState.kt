/*
 * Holds the greeting State, initially 您好, that the tool layout binds to.
 */
package com.elrodex.unisearch.fragment

import com.elrodex.unisearch.app.State
import com.elrodex.unisearch.base.BaseViewModel

class ToolState:BaseViewModel(){
    //欢迎词
    val name = State("您好")
}
