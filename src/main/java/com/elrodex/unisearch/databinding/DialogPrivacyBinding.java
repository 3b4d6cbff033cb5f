/*
 * Abstract binding for the consent dialog that holds three variables as public fields: a view
 * model, a click proxy for the two answers, and the policy text. The text is typed as a
 * CharSequence, so spanned text is accepted as well as a String.
 */
package com.elrodex.unisearch.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.dialog.PrivacyDialog;

/**
 * Binding base for the consent dialog: the policy text and the agree / refuse answers.
 */
public abstract class DialogPrivacyBinding extends ViewDataBinding {
    @Bindable
    public PrivacyDialog.PrivacyViewModel mViewModel;
    @Bindable
    public PrivacyDialog.ClickProxy mClickProxy;
    @Bindable
    public CharSequence mPrivacyTexts;

    public DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
