/*
 * Exposes the views of the dialog_first_recharge layout as final fields: two ImageViews, three
 * TextViews, a GradientTextView from the app's widget package and a plain View. The binding is
 * built by inflation or by attaching to an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and the
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;
import com.zentalio.common.widget.GradientTextView;

public abstract class DialogFirstRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvBean;

  /**
   * Typed as GradientTextView rather than TextView, so code holding the binding can use that
   * widget's own methods without a cast.
   */
  @NonNull
  public final GradientTextView tvGiftPrice;

  @NonNull
  public final TextView tvGiveBean;

  @NonNull
  public final TextView tvViscount;

  @NonNull
  public final View view;

  /**
   * Parameter order must match the caller's argument order exactly, since several arguments share
   * the type TextView and a swap would compile but wire the wrong view to a field.
   */
  protected DialogFirstRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivCover, TextView tvBean, GradientTextView tvGiftPrice,
      TextView tvGiveBean, TextView tvViscount, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.tvBean = tvBean;
    this.tvGiftPrice = tvGiftPrice;
    this.tvGiveBean = tvGiveBean;
    this.tvViscount = tvViscount;
    this.view = view;
  }

  @NonNull
  public static DialogFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFirstRechargeBinding>inflateInternal(inflater, R.layout.dialog_first_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the inflated tree comes back detached and
    // its root layout params are not resolved against any parent.
    return ViewDataBinding.<DialogFirstRechargeBinding>inflateInternal(inflater, R.layout.dialog_first_recharge, null, false, component);
  }

  public static DialogFirstRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirstRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFirstRechargeBinding)bind(component, view, R.layout.dialog_first_recharge);
  }
}
