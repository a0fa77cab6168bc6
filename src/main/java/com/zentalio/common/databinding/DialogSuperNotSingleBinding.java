/*
 * Gives typed access to the two views of the dialog_super_not_single layout, a close image and a
 * tvLook text. It can be created by inflating R.layout.dialog_super_not_single through an inflate
 * overload, optionally into a parent. It can also be created by binding a view that already holds
 * that layout. The overloads lacking a component use DataBindingUtil.getDefaultComponent(). Both
 * fields are assigned once in the constructor.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class DialogSuperNotSingleBinding extends ViewDataBinding {

  public final ImageView ivClose;

  public final TextView tvLook;

  protected DialogSuperNotSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvLook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvLook = tvLook;
  }

  @NonNull
  public static DialogSuperNotSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSuperNotSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSuperNotSingleBinding>inflateInternal(inflater, R.layout.dialog_super_not_single, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSuperNotSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSuperNotSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSuperNotSingleBinding>inflateInternal(inflater, R.layout.dialog_super_not_single, null, false, component);
  }

  public static DialogSuperNotSingleBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_super_not_single layout, because the base
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSuperNotSingleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSuperNotSingleBinding)bind(component, view, R.layout.dialog_super_not_single);
  }
}
