/*
 * Declares the typed view handles and the single bindable variable, a PersonalDetailsFragment, for
 * the fragment_personal_details layout. Callers inflate or bind through the static methods and
 * then call setFragment, so the layout's click bindings can reach the fragment. The concrete
 * subclass applies that variable on its next rebind, not at once. Views are public final fields,
 * so each handle stays fixed for the life of the binding.
 */
package com.zentalio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.home.R;
import com.zentalio.home.ui.PersonalDetailsFragment;

public abstract class FragmentPersonalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDynamic;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final ImageView ivMount;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llBlindDateRemark;

  @NonNull
  public final LinearLayout llMount;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RecyclerView recyclerViewDynamic;

  @NonNull
  public final RecyclerView recyclerViewGift;

  @NonNull
  public final RecyclerView recyclerViewInfo;

  @NonNull
  public final TextView tvBlindRemark;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftNumber;

  @NonNull
  public final TextView tvLookMount;

  @NonNull
  public final TextView tvLookVip;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMount;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealPeople;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipPrivilege;

  /**
   * Holds the value last passed to setFragment. Subclasses write it and getFragment reads it. It
   * stays null until it is set.
   */
  @Bindable
  protected PersonalDetailsFragment mFragment;

  /**
   * Arguments are assigned to fields purely by position, so a subclass must pass views in exactly
   * this order. Swapping two views of the same type would still compile, but it would bind the
   * wrong widget.
   */
  protected FragmentPersonalDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDynamic, ConstraintLayout clGift, ImageView ivMount,
      ImageView ivVip, LinearLayout llBlindDateRemark, LinearLayout llMount, LinearLayout llRemark,
      LinearLayout llVip, RecyclerView recyclerViewDynamic, RecyclerView recyclerViewGift,
      RecyclerView recyclerViewInfo, TextView tvBlindRemark, TextView tvDynamic, TextView tvGift,
      TextView tvGiftNumber, TextView tvLookMount, TextView tvLookVip, TextView tvMore,
      TextView tvMount, TextView tvPhone, TextView tvRealName, TextView tvRealPeople,
      TextView tvRemark, TextView tvVip, TextView tvVipPrivilege) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDynamic = clDynamic;
    this.clGift = clGift;
    this.ivMount = ivMount;
    this.ivVip = ivVip;
    this.llBlindDateRemark = llBlindDateRemark;
    this.llMount = llMount;
    this.llRemark = llRemark;
    this.llVip = llVip;
    this.recyclerViewDynamic = recyclerViewDynamic;
    this.recyclerViewGift = recyclerViewGift;
    this.recyclerViewInfo = recyclerViewInfo;
    this.tvBlindRemark = tvBlindRemark;
    this.tvDynamic = tvDynamic;
    this.tvGift = tvGift;
    this.tvGiftNumber = tvGiftNumber;
    this.tvLookMount = tvLookMount;
    this.tvLookVip = tvLookVip;
    this.tvMore = tvMore;
    this.tvMount = tvMount;
    this.tvPhone = tvPhone;
    this.tvRealName = tvRealName;
    this.tvRealPeople = tvRealPeople;
    this.tvRemark = tvRemark;
    this.tvVip = tvVip;
    this.tvVipPrivilege = tvVipPrivilege;
  }

  /**
   * The concrete binding stores the value, marks it as changed and schedules a rebind, so the
   * views pick it up on the next binding pass rather than during this call.
   */
  public abstract void setFragment(@Nullable PersonalDetailsFragment fragment);

  @Nullable
  public PersonalDetailsFragment getFragment() {
    // Returns whatever was last set, including null. Reading it does not force pending bindings to
    // run.
    return mFragment;
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalDetailsBinding>inflateInternal(inflater, R.layout.fragment_personal_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the top view's layout attributes take effect only once the caller
    // places the view in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalDetailsBinding>inflateInternal(inflater, R.layout.fragment_personal_details, null, false, component);
  }

  public static FragmentPersonalDetailsBinding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_personal_details, because the overload
    // below binds it against that layout id and casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPersonalDetailsBinding)bind(component, view, R.layout.fragment_personal_details);
  }
}
