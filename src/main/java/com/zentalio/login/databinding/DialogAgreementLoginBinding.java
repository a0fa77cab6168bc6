/*
 * Declares the view handle for the dialog_agreement_login layout, holding its cancel, confirm and
 * content text views. The shorter inflate and bind overloads pass DataBindingUtil's default
 * component to their deprecated siblings. Those siblings then reach ViewDataBinding's
 * inflateInternal or bind with this layout id.
 */
package com.zentalio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.login.R;

public abstract class DialogAgreementLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  protected DialogAgreementLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvContent) {
    // The views arrive already resolved, and this class only keeps them as final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed through unchanged, so the caller decides whether the
    // root is attached.
    return ViewDataBinding.<DialogAgreementLoginBinding>inflateInternal(inflater, R.layout.dialog_agreement_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, without parent layout
    // params.
    return ViewDataBinding.<DialogAgreementLoginBinding>inflateInternal(inflater, R.layout.dialog_agreement_login, null, false, component);
  }

  public static DialogAgreementLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAgreementLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the concrete binding registered for this layout id and casts it to this type.
    return (DialogAgreementLoginBinding)bind(component, view, R.layout.dialog_agreement_login);
  }
}
