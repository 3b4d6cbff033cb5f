/*
 * Holds the "my" screen's header views and three bindable variables: the screen state, a click
 * proxy and a list adapter. FragmentMyBindingImpl fills the views from its mapped bindings and
 * sets the variables through setters that mark what must be rebound.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elrodex.unisearch.adapter.MyAdapter;
import com.elrodex.unisearch.fragment.MyFragment;
import com.elrodex.unisearch.fragment.MyState;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ShapeableImageView vipAvatar;

  @NonNull
  public final TextView nickNameText;

  /**
   * FragmentMyBindingImpl reads submit and userInfo from this state and watches both fields for
   * changes.
   */
  @Bindable
  public MyState mMyState;

  /**
   * Read only when a header or avatar click happens, so changing it alters no view.
   */
  @Bindable
  public MyFragment.ClickProxy mClickProxy;

  @Bindable
  public MyAdapter mMyAdapter;

  /**
   * The four views are stored in final fields; FragmentMyBindingImpl passes them from fixed
   * indexes of its bindings array.
   */
  public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, ConstraintLayout headerLayout,
      ShapeableImageView vipAvatar, TextView nickNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.vipAvatar = vipAvatar;
    this.nickNameText = nickNameText;
  }
}
