/*
 * Declares the typed view handle for the SMS login layout, holding the toolbar include, the
 * send-SMS and two tip text views, and the code-entry layout. The static factories inflate or bind
 * the activity_login_sms layout through ViewDataBinding, which supplies the concrete subclass.
 * Each shorter overload forwards to its deprecated sibling with DataBindingUtil's default
 * component, so every path reaches inflateInternal or bind with the same layout id.
 */
package com.zentalio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.GjySerialnumberLayout;
import com.zentalio.login.R;
import com.zentalio.login.ui.LoginSmsActivity;

public abstract class ActivityLoginSmsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvSmsTip1;

  @NonNull
  public final TextView tvSmsTip2;

  @NonNull
  public final GjySerialnumberLayout vCode;

  /**
   * Bound layout variable, read through getActivity; only subclasses write it, through
   * setActivity.
   */
  @Bindable
  protected LoginSmsActivity mActivity;

  protected ActivityLoginSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonToolbarBinding toolbarLayout, TextView tvSendSms, TextView tvSmsTip1,
      TextView tvSmsTip2, GjySerialnumberLayout vCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.tvSendSms = tvSendSms;
    this.tvSmsTip1 = tvSmsTip1;
    this.tvSmsTip2 = tvSmsTip2;
    this.vCode = vCode;
  }

  /**
   * Implementations store the value and mark the binding dirty so the send view's click listener
   * is rebound on the next pass; null is accepted.
   */
  public abstract void setActivity(@Nullable LoginSmsActivity activity);

  @Nullable
  public LoginSmsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginSmsBinding>inflateInternal(inflater, R.layout.activity_login_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root unattached, without parent
    // layout params.
    return ViewDataBinding.<ActivityLoginSmsBinding>inflateInternal(inflater, R.layout.activity_login_sms, null, false, component);
  }

  public static ActivityLoginSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind resolves the concrete class registered for this layout id.
    return (ActivityLoginSmsBinding)bind(component, view, R.layout.activity_login_sms);
  }
}
