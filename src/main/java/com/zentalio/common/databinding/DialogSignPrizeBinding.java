/*
 * Holds typed references to the views of the dialog_sign_prize layout: a top ConstraintLayout, a
 * background image, a prize image and two texts. Callers build it by inflating
 * R.layout.dialog_sign_prize with one of the inflate overloads, or by binding a view that already
 * holds that layout. The overloads without a component argument delegate with the default
 * DataBindingComponent. Fields are assigned once in the constructor and never reassigned.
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

public abstract class DialogSignPrizeBinding extends ViewDataBinding {

  public final ConstraintLayout clTop;

  public final ImageView iVBg;

  public final ImageView ivPrize;

  public final TextView tvPrize;

  public final TextView tvSure;

  protected DialogSignPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView iVBg, ImageView ivPrize, TextView tvPrize,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.iVBg = iVBg;
    this.ivPrize = ivPrize;
    this.tvPrize = tvPrize;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogSignPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSignPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSignPrizeBinding>inflateInternal(inflater, R.layout.dialog_sign_prize, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSignPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root has no parent and gets no layout
    // params from one; the caller adds it to a window or container itself.
    return ViewDataBinding.<DialogSignPrizeBinding>inflateInternal(inflater, R.layout.dialog_sign_prize, null, false, component);
  }

  public static DialogSignPrizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignPrizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an inflated dialog_sign_prize layout, since the
    // result is cast to this type.
    return (DialogSignPrizeBinding)bind(component, view, R.layout.dialog_sign_prize);
  }
}
