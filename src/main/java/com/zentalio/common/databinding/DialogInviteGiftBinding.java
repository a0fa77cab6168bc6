/*
 * Collects the views of the dialog_invite_gift layout into final fields: a ConstraintLayout, two
 * ImageViews and five TextViews. The binding is built from either a LayoutInflater or an existing
 * view. Both paths pass R.layout.dialog_invite_gift to ViewDataBinding, and the component-free
 * overloads add DataBindingUtil.getDefaultComponent() before delegating to the deprecated ones.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class DialogInviteGiftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  /**
   * Five arguments are TextViews in alphabetical order (tvCancel, tvConfirm, tvName, tvPrice,
   * tvTip); a caller passing them in another order would compile yet assign the wrong views.
   */
  protected DialogInviteGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCenter, ImageView ivClose, ImageView ivCover, TextView tvCancel,
      TextView tvConfirm, TextView tvName, TextView tvPrice, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenter = clCenter;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogInviteGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, or
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteGiftBinding>inflateInternal(inflater, R.layout.dialog_invite_gift, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for placing the returned root into a
    // view hierarchy.
    return ViewDataBinding.<DialogInviteGiftBinding>inflateInternal(inflater, R.layout.dialog_invite_gift, null, false, component);
  }

  public static DialogInviteGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view rather than inflating a new one.
    return (DialogInviteGiftBinding)bind(component, view, R.layout.dialog_invite_gift);
  }
}
