/*
 * Exposes nine views of dialog_chat_sign as final fields: two ConstraintLayouts, four ImageViews,
 * one LinearLayout and two TextViews. The static inflate and bind methods produce the binding from
 * a LayoutInflater or from an existing view, and DialogChatSignBindingImpl below fills the fields.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class DialogChatSignBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGuild;

  @NonNull
  public final ConstraintLayout clPersonal;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuild;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView tvGuild;

  @NonNull
  public final TextView tvPersonal;

  /**
   * The root arrives only as _root and gets no typed field here. Each view passed in is stored
   * unchanged in its final field.
   */
  protected DialogChatSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGuild, ConstraintLayout clPersonal, ImageView ivClose, ImageView ivGuild,
      ImageView ivPersonal, ImageView ivTop, LinearLayout llCenter, TextView tvGuild,
      TextView tvPersonal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGuild = clGuild;
    this.clPersonal = clPersonal;
    this.ivClose = ivClose;
    this.ivGuild = ivGuild;
    this.ivPersonal = ivPersonal;
    this.ivTop = ivTop;
    this.llCenter = llCenter;
    this.tvGuild = tvGuild;
    this.tvPersonal = tvPersonal;
  }

  /**
   * Default-component entry point. With attachToRoot true the inflated view is added to root at
   * once; with false it only borrows root's layout params.
   */
  @NonNull
  public static DialogChatSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChatSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChatSignBinding>inflateInternal(inflater, R.layout.dialog_chat_sign, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view to a container
   * itself.
   */
  @NonNull
  public static DialogChatSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChatSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChatSignBinding>inflateInternal(inflater, R.layout.dialog_chat_sign, null, false, component);
  }

  /**
   * Attaches to a view already inflated from dialog_chat_sign instead of inflating a new one.
   */
  public static DialogChatSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatSignBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChatSignBinding)bind(component, view, R.layout.dialog_chat_sign);
  }
}
