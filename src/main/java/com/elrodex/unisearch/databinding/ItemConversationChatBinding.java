/*
 * Holds the views of one chat conversation row: the root layout, two Lottie animations (loading
 * and voice), the message and time texts, and a selection checkbox. Its one bindable variable is a
 * ConversationChatBean, which a concrete subclass shows in these views.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrodex.unisearch.base.ConversationChatBean;

public abstract class ItemConversationChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LottieAnimationView voiceAnimation;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final CheckBox selectCheckBox;

  @Bindable
  public ConversationChatBean mConversationChat;

  /**
   * All six views are stored in final fields, so callers must pass them in this parameter order.
   */
  public ItemConversationChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LottieAnimationView loadingAnimation, TextView messageText,
      LottieAnimationView voiceAnimation, TextView timeText, CheckBox selectCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.loadingAnimation = loadingAnimation;
    this.messageText = messageText;
    this.voiceAnimation = voiceAnimation;
    this.timeText = timeText;
    this.selectCheckBox = selectCheckBox;
  }

  /**
   * A subclass must store the chat bean and arrange a rebind so the row reflects it.
   */
  public abstract void setConversationChat(@Nullable ConversationChatBean conversationChat);
}
