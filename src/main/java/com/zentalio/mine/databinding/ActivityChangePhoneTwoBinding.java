/*
 * Data-binding base for the activity_change_phone_two layout. It holds the bottom container, the
 * phone and code fields, the code row, the nested toolbar binding, and the send-SMS and confirm
 * texts, plus one bindable activity. The inflate and bind factories route to ViewDataBinding with
 * this layout id. setActivity is left abstract for a subclass.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.EditTextField;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.settings.ChangePhoneTwoActivity;

public abstract class ActivityChangePhoneTwoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditTextField etCode;

  @NonNull
  public final EditTextField etPhone;

  @NonNull
  public final LinearLayout llCode;

  /**
   * The included toolbar's nested binding, not a view; its own views are reached through it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvSure;

  /**
   * Exposed through getActivity and written by the subclass's setActivity implementation.
   */
  @Bindable
  protected ChangePhoneTwoActivity mActivity;

  /**
   * Receives views the subclass has already resolved. _localFieldCount tells the base class how
   * many locally observed fields to track.
   */
  protected ActivityChangePhoneTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, EditTextField etCode, EditTextField etPhone,
      LinearLayout llCode, LayoutCommonToolbarBinding toolbarLayout, TextView tvSendSms,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.llCode = llCode;
    this.toolbarLayout = toolbarLayout;
    this.tvSendSms = tvSendSms;
    this.tvSure = tvSure;
  }

  /**
   * Abstract, so the implementing subclass decides how a change is recorded and rebound.
   */
  public abstract void setActivity(@Nullable ChangePhoneTwoActivity activity);

  @Nullable
  public ChangePhoneTwoActivity getActivity() {
    return mActivity;
  }

  /**
   * Supplies the default binding component and delegates.
   */
  @NonNull
  public static ActivityChangePhoneTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_change_phone_two into root, attaching the result only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ActivityChangePhoneTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneTwoBinding>inflateInternal(inflater, R.layout.activity_change_phone_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching; the caller places the returned root view.
   */
  @NonNull
  @Deprecated
  public static ActivityChangePhoneTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneTwoBinding>inflateInternal(inflater, R.layout.activity_change_phone_two, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component.
   */
  public static ActivityChangePhoneTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from activity_change_phone_two.
    return (ActivityChangePhoneTwoBinding)bind(component, view, R.layout.activity_change_phone_two);
  }
}
