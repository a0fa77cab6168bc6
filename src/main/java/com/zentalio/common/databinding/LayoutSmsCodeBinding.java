/*
 * Binding for layout_sms_code that exposes a single LinearLayout, llCode. Static factories either
 * inflate that layout or bind an existing view to it. Every factory ends in a ViewDataBinding call
 * with R.layout.layout_sms_code, and those without a component argument pass DataBindingUtil's
 * default.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class LayoutSmsCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCode;

  protected LayoutSmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCode) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as given; the field is final and cannot be reassigned.
    this.llCode = llCode;
  }

  @NonNull
  public static LayoutSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the component overload. With attachToRoot true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSmsCodeBinding>inflateInternal(inflater, R.layout.layout_sms_code, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the returned view is not attached anywhere.
    return ViewDataBinding.<LayoutSmsCodeBinding>inflateInternal(inflater, R.layout.layout_sms_code, null, false, component);
  }

  @NonNull
  public static LayoutSmsCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmsCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the view's binding cast to this type, so the view must come from layout_sms_code.
    return (LayoutSmsCodeBinding)bind(component, view, R.layout.layout_sms_code);
  }
}
