/*
 * Holds typed references to the six views of the teenager-alert dialog layout: a top ImageView, a
 * ConstraintLayout named llCenter, and four TextViews. The protected constructor assigns the final
 * fields once from views a concrete subclass provides. The static inflate overloads pass
 * R.layout.dialog_alert_teenagers to inflateInternal, and the bind overloads wrap an existing
 * view, in both cases with the default DataBindingComponent unless another component is given.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class DialogAlertTeenagersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ConstraintLayout llCenter;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContentDialog;

  @NonNull
  public final TextView tvTeenDialog;

  @NonNull
  public final TextView tvTitle1;

  /**
   * The parameters are in alphabetical field order, so the caller must line the views up with that
   * order rather than with the layout.
   */
  protected DialogAlertTeenagersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTop, ConstraintLayout llCenter, TextView tvClose, TextView tvContentDialog,
      TextView tvTeenDialog, TextView tvTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.llCenter = llCenter;
    this.tvClose = tvClose;
    this.tvContentDialog = tvContentDialog;
    this.tvTeenDialog = tvTeenDialog;
    this.tvTitle1 = tvTitle1;
  }

  @NonNull
  public static DialogAlertTeenagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This supplies the default component and forwards to the four-argument overload, which
    // inflates dialog_alert_teenagers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertTeenagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload is the only one that can attach the inflated view to the given root, and it
    // does so only when attachToRoot is true.
    return ViewDataBinding.<DialogAlertTeenagersBinding>inflateInternal(inflater, R.layout.dialog_alert_teenagers, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlertTeenagersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertTeenagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false leaves the dialog view unattached for the caller to
    // place.
    return ViewDataBinding.<DialogAlertTeenagersBinding>inflateInternal(inflater, R.layout.dialog_alert_teenagers, null, false, component);
  }

  public static DialogAlertTeenagersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlertTeenagersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind produces for this layout id.
    return (DialogAlertTeenagersBinding)bind(component, view, R.layout.dialog_alert_teenagers);
  }
}
