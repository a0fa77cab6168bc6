/*
 * Declares the typed view handles and factory methods for the e-login screen's binding. Each
 * inflate overload ends in inflateInternal with the activity_e_login layout, and bind wraps an
 * already-inflated view through the registered mapper, which requires the view to carry that
 * layout's tag. The concrete subclass supplies setActivity and the update logic.
 */
package com.zentalio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.login.R;
import com.zentalio.login.ui.ELoginActivity;

/**
 * Fields are final and filled once in the constructor, so each handle refers to the same view for
 * the binding's lifetime.
 */
public abstract class ActivityELoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llOther;

  /**
   * The included toolbar layout is exposed as its own binding rather than as a plain view.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvWechat;

  /**
   * Holds the activity passed to setActivity; getActivity returns it, or null until one is set.
   */
  @Bindable
  protected ELoginActivity mActivity;

  /**
   * The local field count tells the base class how many observable fields it must track for change
   * notifications.
   */
  protected ActivityELoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPrivacy, FrameLayout flLogin, ImageView ivTop, LinearLayout llAgreement,
      LinearLayout llOther, LayoutCommonToolbarBinding toolbarLayout, TextView tvAgreement,
      TextView tvNumber, TextView tvOther, TextView tvQQ, TextView tvSlogan, TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPrivacy = cbPrivacy;
    this.flLogin = flLogin;
    this.ivTop = ivTop;
    this.llAgreement = llAgreement;
    this.llOther = llOther;
    this.toolbarLayout = toolbarLayout;
    this.tvAgreement = tvAgreement;
    this.tvNumber = tvNumber;
    this.tvOther = tvOther;
    this.tvQQ = tvQQ;
    this.tvSlogan = tvSlogan;
    this.tvWechat = tvWechat;
  }

  public abstract void setActivity(@Nullable ELoginActivity activity);

  @Nullable
  public ELoginActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot false the root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityELoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityELoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityELoginBinding>inflateInternal(inflater, R.layout.activity_e_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityELoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityELoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityELoginBinding>inflateInternal(inflater, R.layout.activity_e_login, null, false, component);
  }

  /**
   * Expects a view inflated from activity_e_login; a view with another layout's tag or with no tag
   * makes the mapper throw.
   */
  public static ActivityELoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityELoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityELoginBinding)bind(component, view, R.layout.activity_e_login);
  }
}
