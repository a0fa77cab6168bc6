/*
 * Holds typed references to the toolbar binding and the tvSwitch view of the
 * activity_teens_setting layout, and supplies static factories that inflate or bind that layout.
 * The overloads without a component argument pass DataBindingUtil's default component on, and the
 * deprecated overloads call ViewDataBinding with R.layout.activity_teens_setting. A subclass fills
 * the final fields through the protected constructor and implements setActivity, which writes the
 * mActivity field that getActivity returns.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.ui.settings.TeensSettingActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;

/**
 * Binding for the activity_teens_setting layout; fields are the views with ids, filled once in the constructor.
 */
public abstract class ActivityTeensSettingBinding extends ViewDataBinding {
  /**
   * A nested binding for the included toolbar layout, not a plain view.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvSwitch;

  @Bindable
  protected TeensSettingActivity mActivity;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 1, for the toolbar.
   */
  protected ActivityTeensSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonToolbarBinding toolbarLayout, TextView tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.tvSwitch = tvSwitch;
  }

  public abstract void setActivity(@Nullable TeensSettingActivity activity);

  @Nullable
  public TeensSettingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityTeensSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeensSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; a null root leaves it unattached.
    return ViewDataBinding.<ActivityTeensSettingBinding>inflateInternal(inflater, R.layout.activity_teens_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeensSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeensSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<ActivityTeensSettingBinding>inflateInternal(inflater, R.layout.activity_teens_setting, null, false, component);
  }

  public static ActivityTeensSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeensSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, since the lookup goes by its layout id before the
    // cast.
    return (ActivityTeensSettingBinding)bind(component, view, R.layout.activity_teens_setting);
  }
}
