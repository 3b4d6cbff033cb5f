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

/**
 * Binding base for the home screen. Each final view field is set once by the subclass constructor
 * and is never reassigned.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final ConstraintLayout bottomCard;

  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ShapeableImageView promoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The view model, click proxy and adapter are bindable variables and can change after
   * construction, unlike the view fields.
   */
  @Bindable
  public HomeViewModel mViewModel;

  @Bindable
  public HomeFragment.ClickProxy mClickProxy;

  @Bindable
  public HomeAdapter mHomeAdapter;

  /**
   * Arguments must arrive in this exact order. Several share a type, such as the four
   * ShapeableImageViews, so a swap would still compile but bind the wrong view.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, ConstraintLayout topCard, ConstraintLayout bottomCard,
      ShapeableImageView bannerImage, ShapeableImageView iconImage, ImageView searchIcon,
      ImageView scanIcon, TextView searchText, ShapeableImageView promoImage, TextView titleText,
      TextView subtitleText, ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.bannerImage = bannerImage;
    this.iconImage = iconImage;
    this.searchIcon = searchIcon;
    this.scanIcon = scanIcon;
    this.searchText = searchText;
    this.promoImage = promoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeIcon = closeIcon;
  }
}
