/*
 * Base binding for the main screen, holding the MagicIndicator bottom bar and a NoScrollViewPager
 * plus bindable fields for a MainState, the pager adapter and the bottom-bar adapter, which
 * ActivityMainBindingImpl sets and pushes into those views.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.activity.MainState;
import com.elrodex.unisearch.adapter.MainButtomAdapter;
import com.elrodex.unisearch.adapter.MainPagerAdapter;
import com.elrodex.unisearch.ui.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final NoScrollViewPager viewPager;
    @Bindable
    public MainState mState;
    @Bindable
    public MainPagerAdapter mPagerAdapter;
    @Bindable
    public MainButtomAdapter mBottomAdapter;
    /**
     * The indicator comes before the pager here, while the subclass reads them from binding slots
     * 2 and 1.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MagicIndicator indicator, NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
}
