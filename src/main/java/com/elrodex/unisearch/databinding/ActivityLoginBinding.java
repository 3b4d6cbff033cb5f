/*
 * Base binding for the login screen. It holds ten views from the layout, among them the phone and
 * code inputs and the submit text, plus bindable fields for a LoginViewModel, a click proxy, two
 * text watchers and a SpannableString for the agreement text.
 */
package com.elrodex.unisearch.databinding;

import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elrodex.unisearch.activity.LoginActivity;
import com.elrodex.unisearch.activity.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    public LoginViewModel mViewModel;
    @Bindable
    public LoginActivity.ClickProxy mClickProxy;
    /**
     * Separate watchers for the phone and code fields let each input report edits on its
     * own.
     */
    @Bindable
    public TextWatcher mPhoneEditListener;
    @Bindable
    public TextWatcher mCodeEditListener;
    /**
     * A SpannableString rather than a plain String lets parts of the agreement text carry their
     * own spans.
     */
    @Bindable
    public SpannableString mAgreementText;
    /**
     * Views are taken by position, so a subclass must pass them in exactly this order. Swapping
     * the two EditTexts or the two ConstraintLayouts would still compile but bind the wrong view.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeImage, ShapeableImageView avatarImage, TextView titleText,
        TextView subtitleText, EditText phoneInput, EditText codeInput,
        ImageView iconImage, TextView submitText, ConstraintLayout formLayout, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.iconImage = iconImage;
        this.submitText = submitText;
        this.formLayout = formLayout;
        this.rootLayout = rootLayout;
    }
}
