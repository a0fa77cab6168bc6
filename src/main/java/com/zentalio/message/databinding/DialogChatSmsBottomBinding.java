/*
 * Gives typed access to the views of the dialog_chat_sms_bottom layout (a container, an image
 * button and five text views) through static factories that inflate or bind it. The overloads
 * without a component forward DataBindingUtil's default component to the deprecated overloads,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_chat_sms_bottom. The binding has no variables, so text and click handling on
 * these views are left to the code holding it.
 */
package com.zentalio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.message.R;

public abstract class DialogChatSmsBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views must already be found in the inflated tree; each is assigned once to a final field,
   * and _localFieldCount goes straight to ViewDataBinding.
   */
  protected DialogChatSmsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageButton ivBack, TextView tvContent, TextView tvRefresh,
      TextView tvSend, TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.tvContent = tvContent;
    this.tvRefresh = tvRefresh;
    this.tvSend = tvSend;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogChatSmsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatSmsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached and the caller must
    // attach it.
    return ViewDataBinding.<DialogChatSmsBottomBinding>inflateInternal(inflater, R.layout.dialog_chat_sms_bottom, null, false, component);
  }

  @NonNull
  public static DialogChatSmsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatSmsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Supplying a parent applies its layout parameters to the root; attachToRoot true also adds
    // the root to that parent at once.
    return ViewDataBinding.<DialogChatSmsBottomBinding>inflateInternal(inflater, R.layout.dialog_chat_sms_bottom, root, attachToRoot, component);
  }

  public static DialogChatSmsBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatSmsBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this binding type for a view inflated from
    // R.layout.dialog_chat_sms_bottom.
    return (DialogChatSmsBottomBinding)bind(component, view, R.layout.dialog_chat_sms_bottom);
  }
}
