/*
 * Holds the views of the activity_login_perfect_data layout as public final fields, together with
 * a PerfectDataActivity variable, and builds instances through static inflate and bind factories.
 * The non-deprecated factories pass DataBindingUtil.getDefaultComponent() to their deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or bind with this layout id and
 * return the result as this type. The constructor only stores what a subclass resolved, and the
 * variable is written by that subclass's setActivity and read back through getActivity.
 */
package com.zentalio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.EditTextField;
import com.zentalio.login.R;
import com.zentalio.login.ui.PerfectDataActivity;

/**
 * Binding for activity_login_perfect_data: nickname with the random-name animation, the boy and
 * girl choices, birth year, invite code, the complete button and the included toolbar.
 */
public abstract class ActivityLoginPerfectDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBoy;

  @NonNull
  public final ConstraintLayout clGirl;

  @NonNull
  public final EditTextField etCode;

  @NonNull
  public final EditTextField etName;

  @NonNull
  public final LottieAnimationView ivAnim;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivBoySelect;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ImageView ivGirlSelect;

  /**
   * The included layout is kept as its own binding rather than a view, and its views are reached
   * through this object.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvGirl;

  /**
   * Bound activity; its click method handles the animation, sex choices, age and complete taps.
   */
  @Bindable
  protected PerfectDataActivity mActivity;

  /**
   * The fourteen values after _localFieldCount arrive in the alphabetical order of the fields they
   * fill, and the parent constructor runs before any field is assigned.
   */
  protected ActivityLoginPerfectDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBoy, ConstraintLayout clGirl, EditTextField etCode,
      EditTextField etName, LottieAnimationView ivAnim, ImageView ivBoy, ImageView ivBoySelect,
      ImageView ivGirl, ImageView ivGirlSelect, LayoutCommonToolbarBinding toolbarLayout,
      TextView tvAge, TextView tvBoy, TextView tvComplete, TextView tvGirl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBoy = clBoy;
    this.clGirl = clGirl;
    this.etCode = etCode;
    this.etName = etName;
    this.ivAnim = ivAnim;
    this.ivBoy = ivBoy;
    this.ivBoySelect = ivBoySelect;
    this.ivGirl = ivGirl;
    this.ivGirlSelect = ivGirlSelect;
    this.toolbarLayout = toolbarLayout;
    this.tvAge = tvAge;
    this.tvBoy = tvBoy;
    this.tvComplete = tvComplete;
    this.tvGirl = tvGirl;
  }

  /**
   * Implemented by the subclass. Nothing in this class assigns mActivity, so getActivity returns
   * null until that implementation has run.
   */
  public abstract void setActivity(@Nullable PerfectDataActivity activity);

  @Nullable
  public PerfectDataActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityLoginPerfectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPerfectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPerfectDataBinding>inflateInternal(inflater, R.layout.activity_login_perfect_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPerfectDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is not attached anywhere and no parent layout
    // params are applied to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPerfectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPerfectDataBinding>inflateInternal(inflater, R.layout.activity_login_perfect_data, null, false, component);
  }

  public static ActivityLoginPerfectDataBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPerfectDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginPerfectDataBinding)bind(component, view, R.layout.activity_login_perfect_data);
  }
}
