/*
 * Base binding type for the about screen. It holds the logo image view and two bindable variables,
 * the click proxy and the states object, which the implementation subclass reads when it rebinds
 * the views.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elrodex.unisearch.activity.AboutActivity;
import com.elrodex.unisearch.activity.AboutStates;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView logoImage;

  @Bindable
  public AboutActivity.ClickProxy mClickProxy;

  @Bindable
  public AboutStates mAboutStates;

  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
  }
}
