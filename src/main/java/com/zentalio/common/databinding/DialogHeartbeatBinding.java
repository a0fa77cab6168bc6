/*
 * Binds four views of the dialog_heartbeat layout to final fields: an EditText, a
 * LottieAnimationView, an ImageView and a TextView. Its inflate and bind factories route through
 * ViewDataBinding with R.layout.dialog_heartbeat. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the actual work.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zentalio.common.R;

public abstract class DialogHeartbeatBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  /**
   * Declared as com.airbnb.lottie's LottieAnimationView, so the view at this id must be that class
   * or a subclass, and the Lottie library must be present at runtime.
   */
  @NonNull
  public final LottieAnimationView ivAnim;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSend;

  /**
   * Only a subclass can construct this, and it must pass views of the declared types in this
   * order.
   */
  protected DialogHeartbeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, LottieAnimationView ivAnim, ImageView ivClose, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivAnim = ivAnim;
    this.ivClose = ivClose;
    this.tvSend = tvSend;
  }

  @NonNull
  public static DialogHeartbeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHeartbeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHeartbeatBinding>inflateInternal(inflater, R.layout.dialog_heartbeat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHeartbeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHeartbeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHeartbeatBinding>inflateInternal(inflater, R.layout.dialog_heartbeat, null, false, component);
  }

  /**
   * The given view should be the root of a dialog_heartbeat inflation, since the layout id passed
   * below selects which binding class is built.
   */
  public static DialogHeartbeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHeartbeatBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHeartbeatBinding)bind(component, view, R.layout.dialog_heartbeat);
  }
}
