/*
 * Typed references to the views of the activity_vip_privilege layout and to the
 * VipPrivilegeActivity variable it declares. Instances come from inflate, which builds the tree,
 * or bind, which wraps an existing one. Every overload ends in ViewDataBinding's inflateInternal
 * or bind with R.layout.activity_vip_privilege. A concrete subclass passes the found views to the
 * protected constructor in a fixed order and implements setActivity. setActivity feeds mActivity,
 * which getActivity reads back.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.vip.VipPrivilegeActivity;

public abstract class ActivityVipPrivilegeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clVipTitle;

  @NonNull
  public final ImageView iVBg;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ConstraintLayout layUserinfo;

  @NonNull
  public final ConstraintLayout layVipinfo;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  /**
   * The scrolling container for the page content. Views inside it are still reached directly
   * through their own fields.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSetMeal;

  /**
   * Nested binding for the included toolbar layout, not a view; the toolbar's views are accessed
   * through it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Null until setActivity runs; getActivity returns whatever was last stored.
   */
  @Bindable
  protected VipPrivilegeActivity mActivity;

  /**
   * The parameter order must match the order the subclass passes its slots. Four ConstraintLayout
   * parameters, the two RecyclerViews and the five TextViews each share a type, so an argument
   * moved within one of those groups still compiles but binds the wrong view.
   */
  protected ActivityVipPrivilegeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clVipTitle, ImageView iVBg, ImageView ivAlipay,
      RoundedImageView ivHead, ImageView ivWechat, ConstraintLayout layUserinfo,
      ConstraintLayout layVipinfo, LinearLayout llAlipay, LinearLayout llWechat,
      NestedScrollView nestedScrollView, RecyclerView recyclerView,
      RecyclerView recyclerViewSetMeal, LayoutCommonToolbarBinding toolbarLayout, TextView tvName,
      TextView tvQuestion, TextView tvRecharge, TextView tvTime, TextView tvVipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clVipTitle = clVipTitle;
    this.iVBg = iVBg;
    this.ivAlipay = ivAlipay;
    this.ivHead = ivHead;
    this.ivWechat = ivWechat;
    this.layUserinfo = layUserinfo;
    this.layVipinfo = layVipinfo;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.recyclerViewSetMeal = recyclerViewSetMeal;
    this.toolbarLayout = toolbarLayout;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.tvRecharge = tvRecharge;
    this.tvTime = tvTime;
    this.tvVipTitle = tvVipTitle;
  }

  /**
   * Abstract; the subclass decides how the variable is stored and whether a rebind follows.
   */
  public abstract void setActivity(@Nullable VipPrivilegeActivity activity);

  @Nullable
  public VipPrivilegeActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Default DataBindingComponent and no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the result is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating overload ends here; root supplies layout parameters and, when attachToRoot
    // is true, the parent.
    return ViewDataBinding.<ActivityVipPrivilegeBinding>inflateInternal(inflater, R.layout.activity_vip_privilege, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returned detached, with no parent layout parameters applied to the top view.
    return ViewDataBinding.<ActivityVipPrivilegeBinding>inflateInternal(inflater, R.layout.activity_vip_privilege, null, false, component);
  }

  public static ActivityVipPrivilegeBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipPrivilegeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_vip_privilege, the layout id given
    // here.
    return (ActivityVipPrivilegeBinding)bind(component, view, R.layout.activity_vip_privilege);
  }
}
