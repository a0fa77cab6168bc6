/*
 * Typed holder for the real-person authentication result layout. It exposes two ConstraintLayouts,
 * two RoundedImageViews, an ImageView, two TextViews and the included toolbar's binding, plus a
 * bindable RealPeopleAuthenticationResultActivity read through getActivity. Instances come from
 * the static inflate and bind methods, which pass
 * R.layout.activity_real_people_authentication_result to the data binding library. A subclass
 * implements setActivity and supplies every view to the protected constructor, which stores each
 * in a final field.
 */
package com.zentalio.mine.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.personalData.RealPeopleAuthenticationResultActivity;

public abstract class ActivityRealPeopleAuthenticationResultBinding extends ViewDataBinding {
  /**
   * Layout variable; a subclass writes it in setActivity and getActivity returns it, null until
   * set.
   */
  @Bindable
  protected RealPeopleAuthenticationResultActivity mActivity;

  public final ConstraintLayout clFail;

  public final ConstraintLayout clSuccess;

  public final RoundedImageView ivCover;

  public final RoundedImageView ivHead;

  public final ImageView ivSuccess;

  /**
   * The included toolbar appears as its own binding, so its views are reached through that object.
   */
  public final LayoutCommonToolbarBinding toolbarLayout;

  public final TextView tvAgain;

  public final TextView tvSure;

  /**
   * The subclass supplies views in this parameter order; _localFieldCount tells the base class how
   * many observable local fields to track.
   */
  protected ActivityRealPeopleAuthenticationResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFail, ConstraintLayout clSuccess,
      RoundedImageView ivCover, RoundedImageView ivHead, ImageView ivSuccess,
      LayoutCommonToolbarBinding toolbarLayout, TextView tvAgain, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFail = clFail;
    this.clSuccess = clSuccess;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivSuccess = ivSuccess;
    this.toolbarLayout = toolbarLayout;
    this.tvAgain = tvAgain;
    this.tvSure = tvSure;
  }

  /**
   * The subclass decides whether a new activity marks the binding dirty and schedules a rebind.
   */
  public abstract void setActivity(@Nullable RealPeopleAuthenticationResultActivity activity);

  @Nullable
  public RealPeopleAuthenticationResultActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityRealPeopleAuthenticationResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealPeopleAuthenticationResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root, following LayoutInflater's
    // contract.
    return ViewDataBinding.<ActivityRealPeopleAuthenticationResultBinding>inflateInternal(inflater, R.layout.activity_real_people_authentication_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealPeopleAuthenticationResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealPeopleAuthenticationResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the root view is returned unattached and the caller must add it.
    return ViewDataBinding.<ActivityRealPeopleAuthenticationResultBinding>inflateInternal(inflater, R.layout.activity_real_people_authentication_result, null, false, component);
  }

  public static ActivityRealPeopleAuthenticationResultBinding bind(@NonNull View view) {
    // Uses the default component for binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealPeopleAuthenticationResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds views already inflated from activity_real_people_authentication_result; the cast
    // relies on the library returning this type for that layout.
    return (ActivityRealPeopleAuthenticationResultBinding)bind(component, view, R.layout.activity_real_people_authentication_result);
  }
}
