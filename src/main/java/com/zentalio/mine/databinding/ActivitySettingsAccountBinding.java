/*
 * Declares the typed view fields of the account settings screen and the static entry points that
 * produce instances of it. Both inflate paths and both bind paths end in a single ViewDataBinding
 * call for the activity_settings_account layout. The overloads without a component use the default
 * component. A concrete subclass supplies setActivity and decides whether assigning mActivity
 * triggers any rebinding. Callers read views straight from the final fields.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.ui.settings.SettingsAccountActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;

/**
 * Binding for the activity_settings_account layout; fields are the views with ids, filled once in the constructor.
 */
public abstract class ActivitySettingsAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAuthentication;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRealPeople;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvRealPeople;

  @NonNull
  public final TextView tvWriteOff;

  /**
   * Marked bindable so that layout expressions can refer to it. It is written only through the
   * subclass's setActivity.
   */
  @Bindable
  protected SettingsAccountActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The views
   * arrive already cast, so this constructor only stores them.
   */
  protected ActivitySettingsAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAuthentication, LinearLayout llPhone, LinearLayout llRealPeople, LayoutCommonToolbarBinding toolbarLayout, TextView tvAuthentication, TextView tvMobile, TextView tvRealPeople, TextView tvWriteOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAuthentication = llAuthentication;
    this.llPhone = llPhone;
    this.llRealPeople = llRealPeople;
    this.toolbarLayout = toolbarLayout;
    this.tvAuthentication = tvAuthentication;
    this.tvMobile = tvMobile;
    this.tvRealPeople = tvRealPeople;
    this.tvWriteOff = tvWriteOff;
  }

  /**
   * Abstract because only the concrete subclass knows which dirty bits, if any, a new activity
   * should set.
   */
  public abstract void setActivity(@Nullable SettingsAccountActivity activity);

  @Nullable
  public SettingsAccountActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers get the same result as the deprecated overload with
    // no explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivitySettingsAccountBinding>inflateInternal(inflater, R.layout.activity_settings_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the root view gets no layout parameters from any
    // container.
    return ViewDataBinding.<ActivitySettingsAccountBinding>inflateInternal(inflater, R.layout.activity_settings_account, null, false, component);
  }

  public static ActivitySettingsAccountBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_settings_account tree for the lookup to
    // yield this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup returned a binding made for this layout, which holds
    // because the layout id is passed with it.
    return (ActivitySettingsAccountBinding)bind(component, view, R.layout.activity_settings_account);
  }
}
