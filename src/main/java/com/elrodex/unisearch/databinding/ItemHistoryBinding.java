/*
 * Holds one history row's title, status and date text views, plus a bindable
 * WiritingSubmitDetailsState that a concrete subclass shows in them.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.base.WiritingSubmitDetailsState;

public abstract class ItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @Bindable
  public WiritingSubmitDetailsState mSubmitDetails;

  public ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView statusText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.statusText = statusText;
    this.dateText = dateText;
  }

  /**
   * A subclass must store the details and arrange a rebind so the three texts update.
   */
  public abstract void setSubmitDetails(@Nullable WiritingSubmitDetailsState submitDetails);
}
