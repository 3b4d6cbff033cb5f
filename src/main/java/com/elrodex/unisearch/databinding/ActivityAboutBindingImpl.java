/*
 * Binds the about screen's logo and included title layout to an AboutStates object and a click
 * proxy. Setters and observed-field callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads the title from the states
 * object, and updates only the parts whose bits are set. Clicks from the logo and from the
 * listener handed to the title binding reach onClick, which forwards them to whatever click proxy
 * is set at that moment.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.elrodex.unisearch.activity.AboutActivity;
import com.elrodex.unisearch.activity.AboutStates;
import com.elrodex.unisearch.app.State;

import callback.BindingClickListener;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements BindingClickListener.ClickHandler {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are three bound slots: the root layout at index 0, the logo at 1 and the included
    // title binding at 2. mapBindings fills the bindings array in that order.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"include_base_title"},
        new int[] {2},
        new int[] {com.elrodex.unisearch.R.layout.include_base_title});
    sViewsWithIds = null;
  }

  /**
   * The bits are 0x1 for a change in the observed title field, 0x2 for a new click proxy, 0x4 for
   * a new states object and 0x8 for full invalidation. Starting at all ones marks everything
   * pending until the constructor resets it.
   */
  public long mDirtyFlags = -1L;

  @Nullable
  public final IncludeBaseTitleBinding titleBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final View.OnClickListener backListener;

  @Nullable
  public final View.OnClickListener logoClickListener;

  public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, id 0, is used by executeBindings to observe the title field.
    super(bindingComponent, root, 1
        , (ShapeableImageView) bindings[1]
        );
    this.logoImage.setTag(null);
    this.titleBinding = (IncludeBaseTitleBinding) bindings[2];
    setContainedBinding(this.titleBinding);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    backListener = new BindingClickListener(this, 1);
    logoClickListener = new BindingClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. Bit 0x8 alone is enough because both masks in
        // executeBindings (0xd and 0x8) include it.
        this.mDirtyFlags = 8L;
    }
    // The included title binding keeps its own dirty state, so it is invalidated separately.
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
    switch (localFieldId) {
        case 0 :
            return onTitleChanged((State<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onTitleChanged(State<String> state, int fieldId) {
    // Field id 0 means the whole observable changed. Any other id is ignored and reported as not
    // handled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.aboutClick == variableId) {
      setClickProxy((AboutActivity.ClickProxy) variable);
    }
    else if (BR.aboutStates == variableId) {
      setAboutStates((AboutStates) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickProxy(@Nullable AboutActivity.ClickProxy ClickProxy) {
    this.mClickProxy = ClickProxy;
    synchronized(this) {
      // Bit 0x2 is in no mask of executeBindings. The proxy is read only when a click arrives, so
      // no view needs updating.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.aboutClick);
    super.requestRebind();
  }
  public void setAboutStates(@Nullable AboutStates AboutStates) {
    this.mAboutStates = AboutStates;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.aboutStates);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleText = null;
    androidx.databinding.ObservableField<java.lang.String> titleField = null;
    com.elrodex.unisearch.activity.AboutStates aboutStates = mAboutStates;

    // 0xd covers a title change (0x1), a new states object (0x4) and full invalidation (0x8). For
    // example, after setAboutStates the flags are 0x4, and 0x4 & 0xd is nonzero, so the title is
    // read again.
    if ((dirtyFlags & 0xdL) != 0) {

      if (aboutStates != null) {
        // read aboutStates.title
        titleField = aboutStates.getTitle();
      }
      // This runs even when the field is null, so a replaced or cleared states object stops being
      // observed through its old title field.
      updateRegistration(0, titleField);

      if (titleField != null) {
        // read aboutStates.title.get()
        titleText = titleField.get();
      }
    }
    // The listeners never change, so they are attached only on full invalidation.
    if ((dirtyFlags & 0x8L) != 0) {
      this.logoImage.setOnClickListener(logoClickListener);
      this.titleBinding.setClickBack(backListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.titleBinding.setTitle(titleText);
    }
    // This runs the included title's own pending bindings after its title and back listener were
    // set above.
    executeBindingsOn(titleBinding);
  }

  // Dispatches clicks from the bound listeners by source id
  @Override
  public final void onClick(int sourceId, android.view.View view) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.elrodex.unisearch.activity.AboutActivity.ClickProxy clickProxy = mClickProxy;
        boolean hasClickProxy = false;

        hasClickProxy = (clickProxy) != (null);
        if (hasClickProxy) {
          clickProxy.back();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.elrodex.unisearch.activity.AboutActivity.ClickProxy clickProxy = mClickProxy;
        boolean hasClickProxy = false;

        hasClickProxy = (clickProxy) != (null);
        if (hasClickProxy) {
          clickProxy.click();
        }
        break;
      }
    }
  }
}
