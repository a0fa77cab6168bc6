/*
 * Declares the typed view fields and the activity variable of the activity_login binding, plus
 * static factories that produce it. Each inflate or bind overload without a component delegates to
 * its deprecated twin, supplying DataBindingUtil.getDefaultComponent(). That twin calls
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_login and returns the result as
 * this type. The constructor only stores the views that the concrete subclass pulled from the
 * layout, and mActivity is left for that subclass's setActivity to write.
 */
package com.zentalio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.EditTextField;
import com.zentalio.common.widget.RatioImageView;
import com.zentalio.login.R;
import com.zentalio.login.ui.LoginActivity;

/**
 * Binding for activity_login: the panning background, the phone field, the send-code button, the
 * agreement row and the included toolbar.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditTextField etMobile;

  @NonNull
  public final FrameLayout flSendSms;

  @NonNull
  public final RatioImageView imgBgRoot;

  @NonNull
  public final ImageView imgLogoLogin;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivAgreement1;

  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Bound activity; its click method handles taps on the logo, the send-code button and the
   * agreement box.
   */
  @Bindable
  protected LoginActivity mActivity;

  /**
   * Parameters run in the same alphabetical order as the fields, and _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass watches.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextField etMobile, FrameLayout flSendSms, RatioImageView imgBgRoot,
      ImageView imgLogoLogin, ImageView ivAgreement, ImageView ivAgreement1, RelativeLayout layRoot,
      LayoutCommonToolbarBinding toolbarLayout, TextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
    this.flSendSms = flSendSms;
    this.imgBgRoot = imgBgRoot;
    this.imgLogoLogin = imgLogoLogin;
    this.ivAgreement = ivAgreement;
    this.ivAgreement1 = ivAgreement1;
    this.layRoot = layRoot;
    this.toolbarLayout = toolbarLayout;
    this.tvAgreement = tvAgreement;
  }

  public abstract void setActivity(@Nullable LoginActivity activity);

  /**
   * Returns null until setActivity has been called, and null again after setActivity(null).
   */
  @Nullable
  public LoginActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; attachToRoot true adds
    // the inflated layout to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from activity_login, using the default
    // component, instead of inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
