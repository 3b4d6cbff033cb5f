/*
 * Base binding type for the danmaku screen. It holds three bindable variables and declares an
 * abstract setter for the danmu item, so code holding this base type can push a new item;
 * ActivityDanmakuBindingImpl implements that setter.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.activity.DanmakuActivity;
import com.elrodex.unisearch.activity.DanmakuViewModel;

import danmu.DanmuHolder;

public abstract class ActivityDanmakuBinding extends ViewDataBinding {
  @Bindable
  public DanmakuViewModel mViewModel;

  @Bindable
  public DanmakuActivity.ClickProxy mClickProxy;

  @Bindable
  public DanmuHolder.DanmuItem mBilibiliDanmu;

  public ActivityDanmakuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBilibiliDanmu(@Nullable DanmuHolder.DanmuItem bilibiliDanmu);
}
