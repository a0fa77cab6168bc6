/*
 * Holds typed references to the views of the activity_invite layout and to its nested toolbar
 * binding, and exposes the InviteActivity that the layout's bindings read. The static inflate
 * methods build the view tree from that layout, and the bind methods attach to a tree that already
 * exists. Every overload funnels into inflateInternal or the base bind with a data binding
 * component, using the default one when none is given. A concrete subclass fills the final fields
 * through the constructor and implements setActivity, which stores into mActivity and schedules a
 * rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.TextViewWithoutPaddings;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.invite.InviteActivity;

/**
 * Abstract, so the view fields and factory methods live here while setActivity and the binding
 * logic come from a subclass; the factories return that subclass typed as this class.
 */
public abstract class ActivityInviteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAward;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clShareBg;

  @NonNull
  public final ImageView imgInviteRule;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgAward1;

  @NonNull
  public final ImageView ivBgAward2;

  @NonNull
  public final ImageView ivBgAward3;

  @NonNull
  public final ImageView ivBgAwardTop;

  @NonNull
  public final ImageView ivQrBg;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ConstraintLayout layInviteTip;

  @NonNull
  public final LinearLayout llInviteCode;

  @NonNull
  public final LinearLayout llInviteName;

  /**
   * A binding object for the included toolbar layout rather than a view; its own views are reached
   * through its fields, and it keeps its own pending-binding state.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextViewWithoutPaddings tvAwardOne;

  @NonNull
  public final TextViewWithoutPaddings tvAwardTwo;

  @NonNull
  public final TextViewWithoutPaddings tvBOne;

  @NonNull
  public final TextViewWithoutPaddings tvBTwo;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvCopyCodeName;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteName;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvTipInvite;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected InviteActivity mActivity;

  /**
   * Each view argument is stored once into its final field, so callers must pass them in exactly
   * this order: neighbouring parameters share types, and a swap would compile while binding the
   * wrong view. _localFieldCount tells the base class how many observable slots to track for
   * change callbacks.
   */
  protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAward, ConstraintLayout clBottom, ConstraintLayout clList,
      ConstraintLayout clShareBg, ImageView imgInviteRule, ImageView ivBg, ImageView ivBgAward1,
      ImageView ivBgAward2, ImageView ivBgAward3, ImageView ivBgAwardTop, ImageView ivQrBg,
      ImageView ivQrcode, ConstraintLayout layInviteTip, LinearLayout llInviteCode,
      LinearLayout llInviteName, LayoutCommonToolbarBinding toolbarLayout, TextView tvAward,
      TextViewWithoutPaddings tvAwardOne, TextViewWithoutPaddings tvAwardTwo,
      TextViewWithoutPaddings tvBOne, TextViewWithoutPaddings tvBTwo, TextView tvCopy,
      TextView tvCopyCode, TextView tvCopyCodeName, TextView tvInvite, TextView tvInviteCode,
      TextView tvInviteName, TextView tvQQ, TextView tvQrCode, TextView tvTipInvite,
      TextView tvWechat, View viewLine, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAward = clAward;
    this.clBottom = clBottom;
    this.clList = clList;
    this.clShareBg = clShareBg;
    this.imgInviteRule = imgInviteRule;
    this.ivBg = ivBg;
    this.ivBgAward1 = ivBgAward1;
    this.ivBgAward2 = ivBgAward2;
    this.ivBgAward3 = ivBgAward3;
    this.ivBgAwardTop = ivBgAwardTop;
    this.ivQrBg = ivQrBg;
    this.ivQrcode = ivQrcode;
    this.layInviteTip = layInviteTip;
    this.llInviteCode = llInviteCode;
    this.llInviteName = llInviteName;
    this.toolbarLayout = toolbarLayout;
    this.tvAward = tvAward;
    this.tvAwardOne = tvAwardOne;
    this.tvAwardTwo = tvAwardTwo;
    this.tvBOne = tvBOne;
    this.tvBTwo = tvBTwo;
    this.tvCopy = tvCopy;
    this.tvCopyCode = tvCopyCode;
    this.tvCopyCodeName = tvCopyCodeName;
    this.tvInvite = tvInvite;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteName = tvInviteName;
    this.tvQQ = tvQQ;
    this.tvQrCode = tvQrCode;
    this.tvTipInvite = tvTipInvite;
    this.tvWechat = tvWechat;
    this.viewLine = viewLine;
    this.viewPager2 = viewPager2;
  }

  /**
   * Implementations store the activity and mark the activity-dependent bindings dirty; the views
   * update on the next rebind rather than inside this call.
   */
  public abstract void setActivity(InviteActivity activity);

  public InviteActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which is null unless one was
   * set, and passes root and attachToRoot through unchanged, so with attachToRoot false the root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_invite, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy or set it as content itself.
   */
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_invite, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_invite; the component falls back to the default
   * one, as in the inflate overloads.
   */
  public static ActivityInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding registered for R.layout.activity_invite and returns it as
    // a ViewDataBinding, hence the cast.
    return (ActivityInviteBinding)bind(component, view, R.layout.activity_invite);
  }
}
