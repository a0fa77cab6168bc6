/*
 * Holds the views of the dialog_chat_big_horn layout (a container, an input field and three text
 * views) and provides static factories to inflate or bind it. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_chat_big_horn. The
 * binding declares no variables, so it only exposes views, and a concrete subclass supplies them
 * through the protected constructor.
 */
package com.zentalio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.message.R;

public abstract class DialogChatBigHornBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already found in the inflated tree and are stored once in final fields;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected DialogChatBigHornBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, EditText etContent, TextView tvPrice, TextView tvSend,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.etContent = etContent;
    this.tvPrice = tvPrice;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogChatBigHornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatBigHornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached for the caller to place,
    // for example as a dialog's content.
    return ViewDataBinding.<DialogChatBigHornBinding>inflateInternal(inflater, R.layout.dialog_chat_big_horn, null, false, component);
  }

  @NonNull
  public static DialogChatBigHornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatBigHornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChatBigHornBinding>inflateInternal(inflater, R.layout.dialog_chat_big_horn, root, attachToRoot, component);
  }

  public static DialogChatBigHornBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatBigHornBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this binding type for R.layout.dialog_chat_big_horn.
    return (DialogChatBigHornBinding)bind(component, view, R.layout.dialog_chat_big_horn);
  }
}
