/*
 * Declares the writing layout's bindable variables, the view model, the click proxy and the
 * input's text watcher, which the generated subclass stores and applies.
 */
package com.elrodex.unisearch.databinding;

import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.activity.WritingActivity;
import com.elrodex.unisearch.activity.WritingViewModel;

/**
 * Binding base for the writing screen: the tool's title, the text input, the start button and
 * the generated article.
 */
public abstract class ActivityWritingBinding extends ViewDataBinding {
    @Bindable
    public WritingViewModel mViewModel;
    @Bindable
    public WritingActivity.ClickProxy mClickProxy;
    /**
     * executeBindings compares this watcher with the last one it attached, and swaps them on the
     * input when they differ.
     */
    @Bindable
    public TextWatcher mEditListener;

    public ActivityWritingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
