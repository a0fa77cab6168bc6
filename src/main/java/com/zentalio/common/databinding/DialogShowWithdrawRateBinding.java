/*
 * Gives typed access to the five TextViews of the dialog_show_withdraw_rate layout:
 * tvSureDialogswr and four numbered title views whose names also end in Dialogswr. The static
 * inflate overloads route to ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads route to ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class DialogShowWithdrawRateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSureDialogswr;

  /**
   * The four title views are independent fields numbered 1 to 4; nothing in this binding fills or
   * orders their text.
   */
  @NonNull
  public final TextView tvTitle1Dialogswr;

  @NonNull
  public final TextView tvTitle2Dialogswr;

  @NonNull
  public final TextView tvTitle3Dialogswr;

  @NonNull
  public final TextView tvTitle4Dialogswr;

  /**
   * After the three superclass arguments, the views arrive in the order sure, then titles 1 to 4.
   */
  protected DialogShowWithdrawRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSureDialogswr, TextView tvTitle1Dialogswr,
      TextView tvTitle2Dialogswr, TextView tvTitle3Dialogswr, TextView tvTitle4Dialogswr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSureDialogswr = tvSureDialogswr;
    this.tvTitle1Dialogswr = tvTitle1Dialogswr;
    this.tvTitle2Dialogswr = tvTitle2Dialogswr;
    this.tvTitle3Dialogswr = tvTitle3Dialogswr;
    this.tvTitle4Dialogswr = tvTitle4Dialogswr;
  }

  @NonNull
  public static DialogShowWithdrawRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which is null unless DataBindingUtil.setDefaultComponent
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowWithdrawRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShowWithdrawRateBinding>inflateInternal(inflater, R.layout.dialog_show_withdraw_rate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowWithdrawRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowWithdrawRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<DialogShowWithdrawRateBinding>inflateInternal(inflater, R.layout.dialog_show_withdraw_rate, null, false, component);
  }

  public static DialogShowWithdrawRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowWithdrawRateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding for an existing dialog_show_withdraw_rate root view.
    return (DialogShowWithdrawRateBinding)bind(component, view, R.layout.dialog_show_withdraw_rate);
  }
}
