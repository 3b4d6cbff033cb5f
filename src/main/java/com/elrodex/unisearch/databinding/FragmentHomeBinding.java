/*
 * Holds the home screen's fixed views and three bindable variables: a view model, a click proxy
 * from HomeFragment and a home list adapter. A concrete subclass supplies the views to the
 * constructor and reads the three variables when it binds. The views are final and typed per
 * widget (cards, banners, icons, texts), so code can reach them directly without a lookup. The
 * variables are plain public fields, so any change tracking belongs to the subclass's setters.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elrodex.unisearch.adapter.HomeAdapter;
import com.elrodex.unisearch.fragment.HomeFragment;
import com.elrodex.unisearch.fragment.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final ConstraintLayout bottomCard;

  @NonNull
  public final ShapeableImageView danmakuBanner;

  @NonNull
  public final ShapeableImageView hotTitleBanner;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView askIcon;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ShapeableImageView hotSearchBanner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView hotIcon;

  /**
   * Writing this field directly does not mark the binding dirty; in FragmentMyBindingImpl that
   * work is done by the setter, which sets a flag and requests a rebind.
   */
  @Bindable
  public HomeViewModel mViewModel;

  @Bindable
  public HomeFragment.ClickProxy mClickProxy;

  @Bindable
  public HomeAdapter mHomeAdapter;

  /**
   * Each view argument is stored once in a final field, so the references stay fixed for the life
   * of the binding; callers must pass them in this exact parameter order.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, ConstraintLayout topCard, ConstraintLayout bottomCard,
      ShapeableImageView danmakuBanner, ShapeableImageView hotTitleBanner, ImageView logoImage,
      ImageView askIcon, TextView searchText, ShapeableImageView hotSearchBanner, TextView titleText,
      TextView subtitleText, ImageView hotIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.danmakuBanner = danmakuBanner;
    this.hotTitleBanner = hotTitleBanner;
    this.logoImage = logoImage;
    this.askIcon = askIcon;
    this.searchText = searchText;
    this.hotSearchBanner = hotSearchBanner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hotIcon = hotIcon;
  }
}
