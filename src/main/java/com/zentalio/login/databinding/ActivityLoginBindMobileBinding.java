/*
 * Declares typed view handles and factory methods for the bind-mobile screen's binding. Each
 * inflate overload ends in inflateInternal with the activity_login_bind_mobile layout, and bind
 * routes an existing view through the mapper, which checks its tag. The activity variable is
 * stored here while the concrete subclass implements setActivity.
 */
package com.zentalio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.EditTextField;
import com.zentalio.login.R;
import com.zentalio.login.ui.LoginBindMobileActivity;

public abstract class ActivityLoginBindMobileBinding extends ViewDataBinding {
  /**
   * Input field type from the common widget package, not a framework EditText.
   */
  @NonNull
  public final EditTextField etMobile;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The included common toolbar, exposed as a nested binding.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available through it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Read by getActivity; null until setActivity runs.
   */
  @Bindable
  protected LoginBindMobileActivity mActivity;

  /**
   * Views must be passed in this order; each is stored once as a final field.
   */
  protected ActivityLoginBindMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditTextField etMobile, ImageView iv, LinearLayout llTop,
      LayoutCommonToolbarBinding toolbarLayout, TextView tvContent, TextView tvSendSms,
      TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
    this.iv = iv;
    this.llTop = llTop;
    this.toolbarLayout = toolbarLayout;
    this.tvContent = tvContent;
    this.tvSendSms = tvSendSms;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  public abstract void setActivity(@Nullable LoginBindMobileActivity activity);

  @Nullable
  public LoginBindMobileActivity getActivity() {
    return mActivity;
  }

  /**
   * Passes the default component from DataBindingUtil to the four-argument overload.
   */
  @NonNull
  public static ActivityLoginBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBindMobileBinding>inflateInternal(inflater, R.layout.activity_login_bind_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root view is detached.
    return ViewDataBinding.<ActivityLoginBindMobileBinding>inflateInternal(inflater, R.layout.activity_login_bind_mobile, null, false, component);
  }

  /**
   * The view must carry the "layout/activity_login_bind_mobile_0" tag, or the mapper throws.
   */
  public static ActivityLoginBindMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBindMobileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBindMobileBinding)bind(component, view, R.layout.activity_login_bind_mobile);
  }
}
