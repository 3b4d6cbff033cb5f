/*
 * Holds the web screen's WebView, which the subclass passes in from its mapped slot, and declares
 * the view model and click proxy variables the layout binds.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.activity.WebActivity;
import com.elrodex.unisearch.activity.WebViewModel;

/**
 * Binding base for the web page screen: a title bar and the WebView that shows the page.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    @Bindable
    public WebViewModel mViewModel;
    @Bindable
    public WebActivity.ClickProxy mClickProxy;

    /**
     * webView is final and assigned only here, so the subclass must hand over the WebView in its
     * super call.
     */
    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
