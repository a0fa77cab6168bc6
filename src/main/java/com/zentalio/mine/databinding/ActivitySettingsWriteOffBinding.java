/*
 * Holds typed references to the views of the activity_settings_write_off layout plus a bindable
 * SettingsWriteOffActivity variable. The views are a reason EditText, an EditTextField code field
 * inside llCode, the tvHint and tvSendSms text views, and an included common toolbar. The static
 * inflate and bind methods obtain an instance for that layout through ViewDataBinding, using the
 * default component unless the caller passes one. A concrete subclass supplies the views to the
 * constructor and implements setActivity; getActivity reads mActivity.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.EditTextField;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.settings.SettingsWriteOffActivity;

public abstract class ActivitySettingsWriteOffBinding extends ViewDataBinding {

  /**
   * etCode uses the common EditTextField widget, while etReason is a plain EditText.
   */
  @NonNull
  public final EditTextField etCode;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final LinearLayout llCode;

  /**
   * This is the binding of the included toolbar layout, with its own pending state.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSendSms;

  /**
   * Holds the activity last passed to setActivity; it is null until one is set.
   */
  @Bindable
  protected SettingsWriteOffActivity mActivity;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks; the views come
   * already located.
   */
  protected ActivitySettingsWriteOffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditTextField etCode, EditText etReason, LinearLayout llCode,
      LayoutCommonToolbarBinding toolbarLayout, TextView tvHint, TextView tvSendSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etReason = etReason;
    this.llCode = llCode;
    this.toolbarLayout = toolbarLayout;
    this.tvHint = tvHint;
    this.tvSendSms = tvSendSms;
  }

  public abstract void setActivity(@Nullable SettingsWriteOffActivity activity);

  @Nullable
  public SettingsWriteOffActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySettingsWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsWriteOffBinding>inflateInternal(inflater, R.layout.activity_settings_write_off, null, false, component);
  }

  @NonNull
  public static ActivitySettingsWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsWriteOffBinding>inflateInternal(inflater, R.layout.activity_settings_write_off, root, attachToRoot, component);
  }

  public static ActivitySettingsWriteOffBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from the write-off layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static ActivitySettingsWriteOffBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from activity_settings_write_off.
    return (ActivitySettingsWriteOffBinding)bind(component, view, R.layout.activity_settings_write_off);
  }
}
