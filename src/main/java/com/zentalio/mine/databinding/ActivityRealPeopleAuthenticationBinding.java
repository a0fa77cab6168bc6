/*
 * Typed holder for the real-person authentication layout: two ConstraintLayouts, a
 * RoundedImageView, three TextViews, two plain Views and the included toolbar's binding, together
 * with a bindable RealPeopleAuthenticationActivity. The static inflate and bind methods all
 * resolve to the data binding library with R.layout.activity_real_people_authentication. A
 * subclass must implement setActivity and supply every view to the protected constructor. Fields
 * are final and assigned once, so the view references stay fixed for the life of the binding.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zentalio.mine.ui.personalData.RealPeopleAuthenticationActivity;

public abstract class ActivityRealPeopleAuthenticationBinding extends ViewDataBinding {
  /**
   * Layout variable whose click method handles taps; null until setActivity runs.
   */
  @Bindable
  protected RealPeopleAuthenticationActivity mActivity;

  public final ConstraintLayout clCenter;

  public final ConstraintLayout clTop;

  public final RoundedImageView ivHeader;

  /**
   * Holds the included toolbar's binding rather than a View; its root view is reached through that
   * binding's getRoot.
   */
  public final LayoutCommonToolbarBinding toolbarLayout;

  public final TextView tvSure;

  public final TextView tvTip1;

  public final TextView tvUpload;

  public final View vCenter;

  public final View vHead;

  /**
   * Arguments must follow this order; the subclass picks each from its own slot array, so the two
   * orders differ.
   */
  protected ActivityRealPeopleAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCenter, ConstraintLayout clTop,
      RoundedImageView ivHeader, LayoutCommonToolbarBinding toolbarLayout, TextView tvSure,
      TextView tvTip1, TextView tvUpload, View vCenter, View vHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenter = clCenter;
    this.clTop = clTop;
    this.ivHeader = ivHeader;
    this.toolbarLayout = toolbarLayout;
    this.tvSure = tvSure;
    this.tvTip1 = tvTip1;
    this.tvUpload = tvUpload;
    this.vCenter = vCenter;
    this.vHead = vHead;
  }

  /**
   * The subclass decides whether setting the activity marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setActivity(@Nullable RealPeopleAuthenticationActivity activity);

  @Nullable
  public RealPeopleAuthenticationActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityRealPeopleAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealPeopleAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root, as LayoutInflater does.
    return ViewDataBinding.<ActivityRealPeopleAuthenticationBinding>inflateInternal(inflater, R.layout.activity_real_people_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealPeopleAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealPeopleAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a parent are not applied and the caller
    // attaches the root.
    return ViewDataBinding.<ActivityRealPeopleAuthenticationBinding>inflateInternal(inflater, R.layout.activity_real_people_authentication, null, false, component);
  }

  public static ActivityRealPeopleAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealPeopleAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds views already inflated from activity_real_people_authentication; the cast relies on
    // the library mapping that layout to this type.
    return (ActivityRealPeopleAuthenticationBinding)bind(component, view, R.layout.activity_real_people_authentication);
  }
}
