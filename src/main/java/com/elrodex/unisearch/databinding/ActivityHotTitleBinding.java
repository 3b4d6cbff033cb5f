/*
 * Base binding for the hot-title screen, holding the ImageView and root ConstraintLayout from the
 * layout plus three bindable fields: a HotTitleViewModel, a HotTitleActivity.ClickProxy and a
 * HotTitleAdapter.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.activity.HotTitleActivity;
import com.elrodex.unisearch.activity.HotTitleViewModel;
import com.elrodex.unisearch.adapter.HotTitleAdapter;

public abstract class ActivityHotTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    public HotTitleViewModel mViewModel;
    @Bindable
    public HotTitleActivity.ClickProxy mClickProxy;
    @Bindable
    public HotTitleAdapter mAdapter;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields a subclass may
     * register.
     */
    public ActivityHotTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }
}
