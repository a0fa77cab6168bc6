/*
 * Base binding type for the About Us screen. It holds the screen's text views and the included
 * toolbar's binding as public fields, plus an AboutUsActivity variable that the subclass stores
 * through setActivity. Every static inflate method ends in inflateInternal with the
 * activity_about_us layout. The bind methods wrap a view already inflated from that layout instead
 * of inflating anew.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.ui.settings.AboutUsActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;

/**
 * Binding for the activity_about_us layout; fields are the views with ids, filled once in the constructor.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionValue;

  @NonNull
  public final TextView tvXy1;

  @NonNull
  public final TextView tvXy2;

  @NonNull
  public final TextView tvXy3;

  @Bindable
  protected AboutUsActivity mActivity;

  /**
   * _localFieldCount sizes the table of observed fields; the implementation passes 1, for the
   * toolbar binding.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonToolbarBinding toolbarLayout, TextView tvVersion, TextView tvVersionValue, TextView tvXy1, TextView tvXy2, TextView tvXy3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.tvVersion = tvVersion;
    this.tvVersionValue = tvVersionValue;
    this.tvXy1 = tvXy1;
    this.tvXy2 = tvXy2;
    this.tvXy3 = tvXy3;
  }

  public abstract void setActivity(@Nullable AboutUsActivity activity);

  @Nullable
  public AboutUsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached (null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along so the binding built is the one for activity_about_us, which
    // the cast relies on.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
