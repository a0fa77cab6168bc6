/*
 * Gives typed access to the views of the dialog_province_city_area_select_bottom layout: a top
 * ConstraintLayout, three PickerView columns and two TextViews, tvCancel and tvSure. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads
 * wrap a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, so callers only choose between
 * inflating fresh views and binding existing ones. Fields are final and set once, so a binding
 * keeps pointing at one view tree.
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

public abstract class DialogProvinceCityAreaSelectBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final PickerView pickerOne;

  @NonNull
  public final PickerView pickerThree;

  @NonNull
  public final PickerView pickerTwo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * The pickers are taken in the order One, Three, Two, not numeric order, so a subclass passing
   * views by position must follow this list.
   */
  protected DialogProvinceCityAreaSelectBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, PickerView pickerOne, PickerView pickerThree,
      PickerView pickerTwo, TextView tvCancel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.pickerOne = pickerOne;
    this.pickerThree = pickerThree;
    this.pickerTwo = pickerTwo;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogProvinceCityAreaSelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide DataBindingComponent, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProvinceCityAreaSelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProvinceCityAreaSelectBottomBinding>inflateInternal(inflater, R.layout.dialog_province_city_area_select_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProvinceCityAreaSelectBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // container until the caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProvinceCityAreaSelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProvinceCityAreaSelectBottomBinding>inflateInternal(inflater, R.layout.dialog_province_city_area_select_bottom, null, false, component);
  }

  public static DialogProvinceCityAreaSelectBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProvinceCityAreaSelectBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout; the binding the library associates with
    // R.layout.dialog_province_city_area_select_bottom is cast to this type.
    return (DialogProvinceCityAreaSelectBottomBinding)bind(component, view, R.layout.dialog_province_city_area_select_bottom);
  }
}
