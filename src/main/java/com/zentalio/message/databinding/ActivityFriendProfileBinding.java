/*
 * Gives typed access to the friend profile screen: a details container, the avatar image, a
 * divider, the remark row, three switches, six action or info TextViews, the name, remark and
 * home-town labels, and the included toolbar's binding. It also holds one bindable activity
 * variable. The inflate and bind overloads go through ViewDataBinding, which returns the concrete
 * subclass for activity_friend_profile, and that subclass supplies setActivity.
 */
package com.zentalio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.message.R;

public abstract class ActivityFriendProfileBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFriendDetails;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView ivHeader;

  /**
   * Typed as a plain View because the layout uses a bare view here, not a widget.
   */
  @NonNull
  public final android.view.View line1;

  @NonNull
  public final android.widget.LinearLayout llRemark;

  /**
   * The three switches are android.widget.Switch; the fields do not record on or off state, which
   * stays in the widgets.
   */
  @NonNull
  public final android.widget.Switch switchBlack;

  @NonNull
  public final android.widget.Switch switchDisturb;

  @NonNull
  public final android.widget.Switch switchTop;

  @NonNull
  public final com.zentalio.common.databinding.LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final android.widget.TextView tvAdd;

  @NonNull
  public final android.widget.TextView tvCleanRecord;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvHomeTown;

  @NonNull
  public final android.widget.TextView tvInvisible;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvRemark;

  @NonNull
  public final android.widget.TextView tvReport;

  /**
   * The layout's activity variable; it is null until setActivity or setVariable with BR.activity
   * is called.
   */
  @Bindable
  protected com.zentalio.message.ui.FriendProfileActivity mActivity;

  /**
   * The parameters follow field-name order, and the subclass reorders its view-array slots to fit
   * it.
   */
  protected ActivityFriendProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clFriendDetails,
      com.makeramen.roundedimageview.RoundedImageView ivHeader,
      android.view.View line1,
      android.widget.LinearLayout llRemark,
      android.widget.Switch switchBlack,
      android.widget.Switch switchDisturb,
      android.widget.Switch switchTop,
      com.zentalio.common.databinding.LayoutCommonToolbarBinding toolbarLayout,
      android.widget.TextView tvAdd,
      android.widget.TextView tvCleanRecord,
      android.widget.TextView tvDelete,
      android.widget.TextView tvHomeTown,
      android.widget.TextView tvInvisible,
      android.widget.TextView tvName,
      android.widget.TextView tvRemark,
      android.widget.TextView tvReport) {
    // The local field count goes to the base class before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFriendDetails = clFriendDetails;
    this.ivHeader = ivHeader;
    this.line1 = line1;
    this.llRemark = llRemark;
    this.switchBlack = switchBlack;
    this.switchDisturb = switchDisturb;
    this.switchTop = switchTop;
    this.toolbarLayout = toolbarLayout;
    this.tvAdd = tvAdd;
    this.tvCleanRecord = tvCleanRecord;
    this.tvDelete = tvDelete;
    this.tvHomeTown = tvHomeTown;
    this.tvInvisible = tvInvisible;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvReport = tvReport;
  }

  /**
   * Implemented by the concrete binding, where it only stores the reference.
   */
  public abstract void setActivity(@Nullable com.zentalio.message.ui.FriendProfileActivity activity);

  @Nullable
  public com.zentalio.message.ui.FriendProfileActivity getActivity() {
    // Returns null when no activity has been set.
    return mActivity;
  }

  @NonNull
  public static ActivityFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_friend_profile, adds it to root only when attachToRoot is true, and
    // returns the binding.
    return ViewDataBinding.<ActivityFriendProfileBinding>inflateInternal(inflater, R.layout.activity_friend_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no container layout params.
    return ViewDataBinding.<ActivityFriendProfileBinding>inflateInternal(inflater, R.layout.activity_friend_profile, null, false, component);
  }

  public static ActivityFriendProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only for a view inflated from activity_friend_profile.
    return (ActivityFriendProfileBinding)bind(component, view, R.layout.activity_friend_profile);
  }
}
