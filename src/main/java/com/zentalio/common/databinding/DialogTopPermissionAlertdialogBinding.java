/*
 * Exposes the views of the dialog_top_permission_alertdialog layout: a CardView, two
 * ConstraintLayouts and a notice text. Instances come from inflating
 * R.layout.dialog_top_permission_alertdialog with an inflate overload, or from bind on an existing
 * root view. Each overload without a component hands down DataBindingUtil.getDefaultComponent().
 * The concrete subclass passes the root slot as llDialog, so llDialog and getRoot() refer to the
 * same view.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class DialogTopPermissionAlertdialogBinding extends ViewDataBinding {

  public final CardView cardView;

  public final ConstraintLayout clItem;

  public final ConstraintLayout llDialog;

  public final TextView tvNotice;

  protected DialogTopPermissionAlertdialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clItem,
      ConstraintLayout llDialog, TextView tvNotice) {
    // The base class records the root and local field count first; the four views then stay fixed
    // for this binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clItem = clItem;
    this.llDialog = llDialog;
    this.tvNotice = tvNotice;
  }

  @NonNull
  public static DialogTopPermissionAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTopPermissionAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the given parent at once; with false
    // the parent only supplies layout params.
    return ViewDataBinding.<DialogTopPermissionAlertdialogBinding>inflateInternal(inflater, R.layout.dialog_top_permission_alertdialog, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTopPermissionAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTopPermissionAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTopPermissionAlertdialogBinding>inflateInternal(inflater, R.layout.dialog_top_permission_alertdialog, null, false, component);
  }

  public static DialogTopPermissionAlertdialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTopPermissionAlertdialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout, since the base result is cast to this type.
    return (DialogTopPermissionAlertdialogBinding)bind(component, view, R.layout.dialog_top_permission_alertdialog);
  }
}
