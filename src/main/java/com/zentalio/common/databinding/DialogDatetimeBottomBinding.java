/*
 * Exposes the four id-bearing views of R.layout.dialog_datetime_bottom: a ConstraintLayout, a
 * DateTimePickerView from this project's picker widgets, and two TextViews. The inflate overloads
 * create the tree and the bind overloads wrap an existing one. All of them delegate to
 * ViewDataBinding with this layout id, using the default component unless one is passed in. The
 * constructor sets each final field once.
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
import com.zentalio.common.widget.picker.DateTimePickerView;

public abstract class DialogDatetimeBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final DateTimePickerView timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * The argument order is fixed, and tvCancel and tvSure share a type. Swapping them would compile
   * silently but would exchange the two fields.
   */
  protected DialogDatetimeBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, DateTimePickerView timepicker,
      TextView tvCancel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  /**
   * Uses the default component. root supplies LayoutParams and, only when attachToRoot is true,
   * becomes the parent.
   */
  @NonNull
  public static DialogDatetimeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated overload that takes a component and inflates dialog_datetime_bottom.
   */
  @Deprecated
  @NonNull
  public static DialogDatetimeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDatetimeBottomBinding>inflateInternal(inflater, R.layout.dialog_datetime_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container LayoutParams are applied to the top view.
   */
  @NonNull
  public static DialogDatetimeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDatetimeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDatetimeBottomBinding>inflateInternal(inflater, R.layout.dialog_datetime_bottom, null, false, component);
  }

  /**
   * Wraps an existing tree whose root view belongs to this layout.
   */
  public static DialogDatetimeBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDatetimeBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base type that the library bind returns.
    return (DialogDatetimeBottomBinding)bind(component, view, R.layout.dialog_datetime_bottom);
  }
}
