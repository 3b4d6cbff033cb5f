/*
 * Connects the web layout's four slots: the back icon, the title text and the WebView. The view
 * model's title field is observed as local field 0, so a change to it sets bit 0x1 through
 * onFieldChange and executeBindings rewrites the title. Setting the view model requests a rebind.
 * Setting the click proxy only stores it, because onClick reads the proxy on each click.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrodex.unisearch.activity.WebActivity;
import com.elrodex.unisearch.activity.WebViewModel;

import callback.BindingClickListener;

/**
 * Binds the web page screen. Dirty bits: 0x1 title field, 0x2 view model, 0x4 click proxy, 0x8
 * full rebind. Slot 1 is the back icon (click source 1), slot 2 the title, slot 3 the WebView.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final View mboundView1;
    @NonNull
    public final TextView mboundView2;

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the back icon, the title text and the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title ObservableField. The WebView slot goes to the base, where it
        // is kept as webView.
        super(bindingComponent, root, 1, (WebView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView1.setOnClickListener(new BindingClickListener(this, 1));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.webVM == variableId) {
            setViewModel((WebViewModel) variable);
        }
        else if (BR.webClick == variableId) {
            // Stored directly together with its dirty bit. No rebind is requested because onClick
            // reads the field on each click.
            this.mClickProxy = (WebActivity.ClickProxy) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.webVM);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The title field is the only local field, with id 0.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebViewModel viewModel = mViewModel;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;

        // 0xb = full | view model | title
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Registering again on each pass stops a previous view model's title from driving
            // rebinds. With no view model, the title text is cleared.
            updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        WebActivity.ClickProxy clickProxy = mClickProxy;
        // Only the back icon has a listener, so any other id, or a missing proxy, does nothing.
        if (clickProxy != null && sourceId == 1) {
            clickProxy.back();
        }
    }
}
