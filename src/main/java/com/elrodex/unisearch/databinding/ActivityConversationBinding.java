/*
 * Base binding type for the conversation screen. It keeps typed references to six views (title and
 * subtitle text, the message list, the input field, and the bottom and footer layouts) plus four
 * bindable variables for a subclass to bind. The constructor only stores the view references it is
 * handed, and no setters for the variables are declared here.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.unisearch.activity.ConversationActivity;
import com.elrodex.unisearch.activity.ConversationViewModel;
import com.elrodex.unisearch.adapter.ConversationChatAdapter;

public abstract class ActivityConversationBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @Bindable
  public ConversationViewModel mViewModel;

  @Bindable
  public ConversationActivity.ClickProxy mClickProxy;

  @Bindable
  public ConversationChatAdapter mChatAdapter;

  /**
   * This is boxed, so it can be null as well as true or false.
   */
  @Bindable
  public Boolean mChatEnabled;

  public ActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, RecyclerView messageList,
      EditText inputField, RelativeLayout bottomBar,
      LinearLayoutCompat footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.messageList = messageList;
    this.inputField = inputField;
    this.bottomBar = bottomBar;
    this.footerLayout = footerLayout;
  }
}
