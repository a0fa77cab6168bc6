/*
 * Holds typed references to the seven id-bearing views of the dialog_integral_withdrawal layout
 * and offers static factories that either create the binding or attach it to an existing tree. The
 * inflate overloads build the tree through ViewDataBinding.inflateInternal with this layout id,
 * while the bind overloads wrap a tree that is already inflated. Overloads without a component
 * argument forward DataBindingUtil's default component to the deprecated ones. The concrete
 * subclass looks the views up once and passes them to the protected constructor, so every public
 * field is final and set before any caller sees the binding.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zentalio.mine.R;

public abstract class DialogIntegralWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox contactCheckBox;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayout layXieyiDialogiw;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Receives views that the subclass has already resolved, in alphabetical field order rather than
   * layout order; _localFieldCount goes to ViewDataBinding as the number of observed fields it
   * must track.
   */
  protected DialogIntegralWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox contactCheckBox, ImageButton ivBack, LinearLayout layXieyiDialogiw, TextView tvAgreement, TextView tvAlipay, TextView tvTip, TextView tvWithdrawal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactCheckBox = contactCheckBox;
    this.ivBack = ivBack;
    this.layXieyiDialogiw = layXieyiDialogiw;
    this.tvAgreement = tvAgreement;
    this.tvAlipay = tvAlipay;
    this.tvTip = tvTip;
    this.tvWithdrawal = tvWithdrawal;
  }

  @NonNull
  public static DialogIntegralWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIntegralWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIntegralWithdrawalBinding>inflateInternal(inflater, R.layout.dialog_integral_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIntegralWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a dialog or container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIntegralWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogIntegralWithdrawalBinding>inflateInternal(inflater, R.layout.dialog_integral_withdrawal, null, false, component);
  }

  public static DialogIntegralWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIntegralWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding class to build for the view, so the cast
    // relies on the tree having come from dialog_integral_withdrawal.
    return (DialogIntegralWithdrawalBinding)bind(component, view, R.layout.dialog_integral_withdrawal);
  }
}
