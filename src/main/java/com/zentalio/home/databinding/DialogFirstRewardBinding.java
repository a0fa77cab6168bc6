/*
 * Holds typed references to three views of the dialog_first_reward layout: a close image and two
 * text views. Callers get an instance from an inflate overload or from bind. The overloads without
 * a component argument add the default component from DataBindingUtil, and every path ends in
 * ViewDataBinding with this layout's id. The fields are final and are set once in the constructor.
 */
package com.zentalio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.home.R;

public abstract class DialogFirstRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTip;

  /**
   * Views arrive already looked up, in field order; swapping the two TextView arguments would
   * still compile but would swap tvReward and tvTip.
   */
  protected DialogFirstRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvReward, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvReward = tvReward;
    this.tvTip = tvTip;
  }

  /**
   * With attachToRoot true, the inflated dialog view is added to root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static DialogFirstRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFirstRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFirstRewardBinding>inflateInternal(inflater, R.layout.dialog_first_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFirstRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFirstRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached, with its top-level layout
    // parameters not yet applied.
    return ViewDataBinding.<DialogFirstRewardBinding>inflateInternal(inflater, R.layout.dialog_first_reward, null, false, component);
  }

  /**
   * view should be the top view of an inflated dialog_first_reward layout, since the layout id
   * passed on selects the implementation.
   */
  public static DialogFirstRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirstRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFirstRewardBinding)bind(component, view, R.layout.dialog_first_reward);
  }
}
