/*
 * Drives a DanmakuView and an included title layout from a DanmakuViewModel, a single danmu item
 * and a click proxy. The view model exposes four observable fields (text to add, plus resume,
 * destroy and pause flags), each watched under its own local field id from 0 to 3. A change to one
 * of these fields sets its own dirty bit, and each variable setter sets another. executeBindings
 * clears the bits under the lock, reads again only the fields whose bits are set, and passes each
 * result to a BiliBiliDanmuBind static method for the danmaku view. Clicks go through onClick to
 * the current proxy.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrodex.unisearch.activity.DanmakuActivity;
import com.elrodex.unisearch.activity.DanmakuViewModel;
import com.elrodex.unisearch.app.State;
import com.elrodex.unisearch.bind.BiliBiliDanmuBind;

import danmu.DanmuHolder;

import master.flame.danmaku.ui.widget.DanmakuView;

import callback.BindingClickListener;

public class ActivityDanmakuBindingImpl extends ActivityDanmakuBinding implements BindingClickListener.ClickHandler {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Four bound entries: the root at 0, danmakuView at 1, danmakuButton at 2 and the included title
    // layout at 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"include_base_title"},
        new int[] {3},
        new int[] {com.elrodex.unisearch.R.layout.include_base_title});
    sViewsWithIds = null;
  }

  /**
   * The bits are 0x1 for text to add, 0x2 for resume, 0x4 for destroy and 0x8 for pause (the
   * observed fields), then 0x10 for the view model, 0x20 for the danmu item, 0x40 for the click
   * proxy and 0x80 for full invalidation.
   */
  public long mDirtyFlags = -1L;

  @Nullable
  public final IncludeBaseTitleBinding titleBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final View danmakuButton;

  @Nullable
  public final View.OnClickListener backListener;

  @Nullable
  public final View.OnClickListener danmakuButtonClickListener;

  public ActivityDanmakuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActivityDanmakuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are four local field slots, ids 0 to 3, matching the cases of onFieldChange.
    super(bindingComponent, root, 4
        );
    this.titleBinding = (IncludeBaseTitleBinding) bindings[3];
    setContainedBinding(this.titleBinding);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.danmakuView = (DanmakuView) bindings[1];
    this.danmakuView.setTag(null);
    this.danmakuButton = (View) bindings[2];
    this.danmakuButton.setTag(null);
    setRootTag(root);
    // listeners
    backListener = new BindingClickListener(this, 1);
    // Source ids 1 and 2 select the back case and the VIP case in onClick.
    danmakuButtonClickListener = new BindingClickListener(this, 2);
    // The binding starts with a full rebind, so the first executeBindings attaches listeners, sets
    // the title and pushes every view model value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every mask in executeBindings, so this one bit reruns every step.
        this.mDirtyFlags = 128L;
    }
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (this.mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local ids follow the updateRegistration calls in executeBindings: 0 is the text, 1
    // resume, 2 destroy and 3 pause.
    switch (localFieldId) {
        case 0 :
            return onAddDanmuStringChanged((State<String>) object, fieldId);
        case 1 :
            return onDanmuResumeChanged((State<Boolean>) object, fieldId);
        case 2 :
            return onDanmuDestoryChanged((State<Boolean>) object, fieldId);
        case 3 :
            return onDanmuPauseChanged((State<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onAddDanmuStringChanged(State<String> state, int fieldId) {
    // Only a whole-object change (field id 0) is handled, and it marks just the text step dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onDanmuResumeChanged(State<Boolean> state, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onDanmuDestoryChanged(State<Boolean> state, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onDanmuPauseChanged(State<Boolean> state, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is passed on because the included title is a separate binding.
    titleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.danmakuViewModel == variableId) {
      setViewModel((DanmakuViewModel) variable);
    }
    else if (BR.bilibiliDanmu == variableId) {
      setBilibiliDanmu((DanmuHolder.DanmuItem) variable);
    }
    else if (BR.danmakuClick == variableId) {
      setClickProxy((DanmakuActivity.ClickProxy) variable);
    }
    else {
      // Unknown ids are left alone, and returning false tells the caller the variable was not
      // taken.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable DanmakuViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // A new view model dirties all four field reads, since 0x10 appears in the masks 0x91, 0x92,
      // 0x94 and 0x98.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.danmakuViewModel);
    super.requestRebind();
  }
  @Override
  public void setBilibiliDanmu(@Nullable DanmuHolder.DanmuItem BilibiliDanmu) {
    this.mBilibiliDanmu = BilibiliDanmu;
    synchronized(this) {
      // Only the 0xa0 step tests this bit, so a new item rebinds just setBilibiliDanmu.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.bilibiliDanmu);
    super.requestRebind();
  }
  public void setClickProxy(@Nullable DanmakuActivity.ClickProxy ClickProxy) {
    this.mClickProxy = ClickProxy;
    synchronized(this) {
      // No mask in executeBindings tests 0x40, because onClick reads the proxy at click time.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.danmakuClick);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean danmuResumeUnboxed = false;
    com.elrodex.unisearch.activity.DanmakuViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.Boolean> danmuPause = null;
    boolean danmuDestoryUnboxed = false;
    androidx.databinding.ObservableField<java.lang.String> addDanmuString = null;
    java.lang.String addDanmuText = null;
    java.lang.Boolean danmuPauseValue = null;
    androidx.databinding.ObservableField<java.lang.Boolean> danmuResume = null;
    androidx.databinding.ObservableField<java.lang.Boolean> danmuDestory = null;
    DanmuHolder.DanmuItem bilibiliDanmu = mBilibiliDanmu;
    boolean danmuPauseUnboxed = false;
    java.lang.Boolean danmuResumeValue = null;
    java.lang.Boolean danmuDestoryValue = null;

    // 0x91 covers invalidation, a new view model or a text change. For example, with only 0x1 set,
    // just this block and the addBlibiliDanmu call run.
    if ((dirtyFlags & 0x91L) != 0) {

        if (viewModel != null) {
          // read viewModel.addDanmuString
          addDanmuString = viewModel.getAdddDanmuString();
        }
        // Registering under id 0, even with a null field, replaces the old observation, so a
        // swapped view model stops reporting changes from its previous field.
        updateRegistration(0, addDanmuString);

        if (addDanmuString != null) {
          // read viewModel.addDanmuString.get()
          addDanmuText = addDanmuString.get();
        }
    }
    if ((dirtyFlags & 0x92L) != 0) {

        if (viewModel != null) {
          // read viewModel.danmuResume
          danmuResume = viewModel.getDanmuResume();
        }
        updateRegistration(1, danmuResume);

        if (danmuResume != null) {
          // read viewModel.danmuResume.get()
          danmuResumeValue = danmuResume.get();
        }

        // safeUnbox turns a missing field or a null value into false.
        danmuResumeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(danmuResumeValue);
    }
    if ((dirtyFlags & 0x94L) != 0) {

        if (viewModel != null) {
          // read viewModel.danmuDestory
          danmuDestory = viewModel.getDanmuDestory();
        }
        updateRegistration(2, danmuDestory);

        if (danmuDestory != null) {
          // read viewModel.danmuDestory.get()
          danmuDestoryValue = danmuDestory.get();
        }

        danmuDestoryUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(danmuDestoryValue);
    }
    if ((dirtyFlags & 0x98L) != 0) {

        if (viewModel != null) {
          // read viewModel.danmuPause
          danmuPause = viewModel.getDanmuPause();
        }
        updateRegistration(3, danmuPause);

        if (danmuPause != null) {
          // read viewModel.danmuPause.get()
          danmuPauseValue = danmuPause.get();
        }

        danmuPauseUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(danmuPauseValue);
    }
    // The listeners and the fixed title text never change, so they are set only on full
    // invalidation.
    if ((dirtyFlags & 0x80L) != 0) {
        this.titleBinding.setClickBack(backListener);
        this.titleBinding.setTitle("大家都在搜");
        this.danmakuButton.setOnClickListener(danmakuButtonClickListener);
    }
    // 0xa0 is 0x80 | 0x20, meaning full invalidation or a new danmu item. A null item is passed
    // through as it is.
    if ((dirtyFlags & 0xa0L) != 0) {
        com.elrodex.unisearch.bind.BiliBiliDanmuBind.setBilibiliDanmu(this.danmakuView, bilibiliDanmu);
    }
    // The view calls run in a fixed order: item, destroy, pause, resume, then text to add. When
    // several bits are set together, as after invalidation, all five run in this sequence.
    if ((dirtyFlags & 0x94L) != 0) {
        com.elrodex.unisearch.bind.BiliBiliDanmuBind.setBilibiliDestory(this.danmakuView, (danmuDestoryUnboxed));
    }
    if ((dirtyFlags & 0x98L) != 0) {
        com.elrodex.unisearch.bind.BiliBiliDanmuBind.setBilibiliPause(this.danmakuView, (danmuPauseUnboxed));
    }
    if ((dirtyFlags & 0x92L) != 0) {
        com.elrodex.unisearch.bind.BiliBiliDanmuBind.setBilibiliResume(this.danmakuView, (danmuResumeUnboxed));
    }
    if ((dirtyFlags & 0x91L) != 0) {
        // addDanmuText is null when the view model, its field or the field's value is null, and it
        // is passed on unchanged.
        com.elrodex.unisearch.bind.BiliBiliDanmuBind.addBlibiliDanmu(this.danmakuView, addDanmuText);
    }
    // This flushes the included title binding after its title and back listener were set above.
    executeBindingsOn(titleBinding);
  }

  // Dispatches clicks from the bound listeners by source id
  @Override
  public final void onClick(int sourceId, android.view.View view) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.elrodex.unisearch.activity.DanmakuActivity.ClickProxy clickProxy = mClickProxy;
        boolean hasClickProxy = false;

        hasClickProxy = (clickProxy) != (null);
        if (hasClickProxy) {
          clickProxy.back();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.elrodex.unisearch.activity.DanmakuActivity.ClickProxy clickProxy = mClickProxy;
        boolean hasClickProxy = false;

        hasClickProxy = (clickProxy) != (null);
        if (hasClickProxy) {
          clickProxy.gotoVip();
        }
        break;
      }
    }
  }
}
