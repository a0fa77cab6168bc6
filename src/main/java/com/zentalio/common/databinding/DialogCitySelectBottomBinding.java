/*
 * Gives typed access to the dialog_city_select_bottom layout: a top ConstraintLayout, two
 * PickerView widgets and two text views, all as final fields set once in the constructor. The
 * static inflate methods create the layout from a LayoutInflater, and the bind methods wrap an
 * already inflated view. Every path passes R.layout.dialog_city_select_bottom to ViewDataBinding.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;
import com.zentalio.common.widget.PickerView;

public abstract class DialogCitySelectBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  /**
   * PickerView comes from com.zentalio.common.widget and is held like any other view.
   */
  @NonNull
  public final PickerView pickerLeft;

  @NonNull
  public final PickerView pickerRight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * This constructor is protected, so instances come only through a subclass. The superclass
   * receives the component, root and count before the fields are assigned.
   */
  protected DialogCitySelectBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, PickerView pickerLeft, PickerView pickerRight,
      TextView tvCancel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.pickerLeft = pickerLeft;
    this.pickerRight = pickerRight;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogCitySelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component, which the annotation allows to be null.
   */
  @Deprecated
  @NonNull
  public static DialogCitySelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCitySelectBottomBinding>inflateInternal(inflater, R.layout.dialog_city_select_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCitySelectBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCitySelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCitySelectBottomBinding>inflateInternal(inflater, R.layout.dialog_city_select_bottom, null, false, component);
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), so callers need no component of their own.
   */
  public static DialogCitySelectBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCitySelectBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCitySelectBottomBinding)bind(component, view, R.layout.dialog_city_select_bottom);
  }
}
