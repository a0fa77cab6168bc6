// Generated form of the data-binding class for layout activity_call (written by hand: the databinding compiler is not in this build).
package com.zentalio.message.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.message.ui.call.CallActivity;
import android.view.View;
import com.zentalio.message.R;

/**
 * Abstract binding for the call screen. It holds nine views and the included toolbar's binding,
 * all passed in by a subclass, plus the bound CallActivity and static factories that inflate or
 * bind activity_call.
 */
public abstract class ActivityCallBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivDialing;

  @NonNull
  public final LinearLayout llCloseCameraDialing;

  @NonNull
  public final LinearLayout llDialing;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final TXCloudVideoView tXCloudVideoView;

  /**
   * This is the binding of the included toolbar layout, not a view; its root sits inside this
   * layout.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  @Bindable
  protected CallActivity mActivity;

  /**
   * Views arrive by position, so this parameter order must match the order of casts in the
   * subclass call. For example, ActivityCallBindingImpl passes bindings[7] first, and it lands in
   * ivCover.
   */
  protected ActivityCallBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivCover, ImageView ivDefault, ImageView ivDialing, LinearLayout llCloseCameraDialing, LinearLayout llDialing, LinearLayout llHangup, TXCloudVideoView tXCloudVideoView, LayoutCommonToolbarBinding toolbarLayout, TextView tvTip, TextView tvTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivDefault = ivDefault;
    this.ivDialing = ivDialing;
    this.llCloseCameraDialing = llCloseCameraDialing;
    this.llDialing = llDialing;
    this.llHangup = llHangup;
    this.tXCloudVideoView = tXCloudVideoView;
    this.toolbarLayout = toolbarLayout;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
  }

  /**
   * ActivityCallBindingImpl stores the activity, marks bit 0x2 and schedules a rebind, so the
   * click listeners follow the new activity.
   */
  public abstract void setActivity(@Nullable CallActivity activity);

  @Nullable
  public CallActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_call through DataBindingUtil and returns the binding
    // created for its root.
    return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, null, false, component);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View view) {
    // Binds an already inflated activity_call root instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns a general binding type for the
    // layout id.
    return (ActivityCallBinding)bind(component, view, R.layout.activity_call);
  }
}
