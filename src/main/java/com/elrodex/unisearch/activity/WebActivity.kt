/*
 * Shows a web page and its title, both taken from the launching intent. The view model only
 * carries the title for the layout, while the URL goes straight to the bound WebView.
 */
package com.elrodex.unisearch.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.app.State
import com.elrodex.unisearch.base.BaseActivity
import com.elrodex.unisearch.databinding.ActivityWebBinding

/**
 * Shows the page given as "url" under the title given as "name".
 */
class WebActivity : BaseActivity() {
    private val webViewModel: WebViewModel by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_web, BR.webVM, webViewModel)
            .addBindinParam(BR.webClick, ClickProxy())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "name" leaves the title null, and a missing "url" loads an empty string; the
        // cast below holds because the config names activity_web.
        webViewModel.title.set(intent.getStringExtra("name"))
        (binding as ActivityWebBinding).webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    inner class ClickProxy {
        fun back() {
            finish()
        }
    }
}

class WebViewModel : ViewModel() {
    val title = State<String>()
}
