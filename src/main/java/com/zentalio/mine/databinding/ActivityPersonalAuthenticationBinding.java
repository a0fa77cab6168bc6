/*
 * Holds typed references to the views of R.layout.activity_personal_authentication: a bottom
 * ConstraintLayout, three EditTextField inputs, the TextView tvNext and the included toolbar's
 * binding, plus a bindable PersonalAuthenticationActivity. Every inflate and bind overload
 * resolves to that layout through ViewDataBinding, and the shorter forms fill in the default
 * binding component. setActivity is abstract, so its implementation decides how the activity is
 * applied to the views.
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

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.EditTextField;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.personalData.PersonalAuthenticationActivity;

public abstract class ActivityPersonalAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditTextField etAlipay;

  @NonNull
  public final EditTextField etIdCard;

  @NonNull
  public final EditTextField etName;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvNext;

  /**
   * Written only through the subclass's setActivity; getActivity returns it as stored, null
   * included.
   */
  @Bindable
  protected PersonalAuthenticationActivity mActivity;

  /**
   * Views are assigned in parameter order, so a subclass must pass them in exactly this order; two
   * swapped EditTextField arguments would still compile but wire the wrong fields.
   */
  protected ActivityPersonalAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, EditTextField etAlipay, EditTextField etIdCard,
      EditTextField etName, LayoutCommonToolbarBinding toolbarLayout, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.etAlipay = etAlipay;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.toolbarLayout = toolbarLayout;
    this.tvNext = tvNext;
  }

  /**
   * The implementation decides whether storing the activity marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setActivity(@Nullable PersonalAuthenticationActivity activity);

  @Nullable
  public PersonalAuthenticationActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPersonalAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to root.
    return ViewDataBinding.<ActivityPersonalAuthenticationBinding>inflateInternal(inflater, R.layout.activity_personal_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityPersonalAuthenticationBinding>inflateInternal(inflater, R.layout.activity_personal_authentication, null, false, component);
  }

  public static ActivityPersonalAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_personal_authentication.
    return (ActivityPersonalAuthenticationBinding)bind(component, view, R.layout.activity_personal_authentication);
  }
}
