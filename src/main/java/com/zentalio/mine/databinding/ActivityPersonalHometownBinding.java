/*
 * Declares the view fields and the activity variable for the hometown layout, with static inflate
 * and bind factories that all go through ViewDataBinding using
 * R.layout.activity_personal_hometown. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads. A concrete subclass supplies
 * setActivity and the binding logic.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.personalData.PersonalHometownActivity;

public abstract class ActivityPersonalHometownBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clNickname;

  @NonNull
  public final LinearLayout llCountyTown;

  @NonNull
  public final LinearLayout llProvinceCity;

  /**
   * The included toolbar layout's own binding, exposed so callers can reach its views.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvCountyTown;

  @NonNull
  public final TextView tvProvinceCity;

  /**
   * Set only through setActivity; getActivity returns it unchanged, possibly null.
   */
  @Bindable
  protected PersonalHometownActivity mActivity;

  /**
   * Arguments are stored in their declared order. Three are LinearLayout and two are TextView, so
   * swapping two arguments of the same type still compiles and goes unnoticed.
   */
  protected ActivityPersonalHometownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clNickname, LinearLayout llCountyTown,
      LinearLayout llProvinceCity, LayoutCommonToolbarBinding toolbarLayout,
      TextView tvCountyTown, TextView tvProvinceCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNickname = clNickname;
    this.llCountyTown = llCountyTown;
    this.llProvinceCity = llProvinceCity;
    this.toolbarLayout = toolbarLayout;
    this.tvCountyTown = tvCountyTown;
    this.tvProvinceCity = tvProvinceCity;
  }

  public abstract void setActivity(@Nullable PersonalHometownActivity activity);

  @Nullable
  public PersonalHometownActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityPersonalHometownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalHometownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalHometownBinding>inflateInternal(inflater, R.layout.activity_personal_hometown, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityPersonalHometownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalHometownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalHometownBinding>inflateInternal(inflater, R.layout.activity_personal_hometown, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_personal_hometown instead of inflating a new one.
   */
  public static ActivityPersonalHometownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalHometownBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPersonalHometownBinding)bind(component, view, R.layout.activity_personal_hometown);
  }
}
