/*
 * Base binding for a layout whose root is a ConstraintLayout, with one bindable FirstViewModel
 * field; ActivityFirstBindingImpl supplies the root view and stores the model but runs no
 * expressions with it.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.activity.FirstViewModel;

public abstract class ActivityFirstBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    public FirstViewModel mViewModel;
    public ActivityFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
