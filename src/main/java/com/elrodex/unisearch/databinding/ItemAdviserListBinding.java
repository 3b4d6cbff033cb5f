/*
 * Holds one adviser list row's name text, avatar and description views, plus a bindable
 * CounselorListState that a concrete subclass shows in them.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elrodex.unisearch.base.CounselorListState;

public abstract class ItemAdviserListBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  public CounselorListState mCounselorListState;

  public ItemAdviserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ShapeableImageView avatarImage, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.descriptionText = descriptionText;
  }

  /**
   * A subclass must store the state and arrange a rebind so the row's views pick up the new
   * values.
   */
  public abstract void setCounselorListState(@Nullable CounselorListState counselorListState);
}
