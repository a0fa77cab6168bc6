/*
 * Holds the two text views of the dialog_write_off layout and provides static factories that
 * inflate that layout through ViewDataBinding.inflateInternal or wrap a tree already inflated from
 * it. Overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;

/**
 * Binding for the dialog_write_off layout; fields are the views with ids, filled once in the constructor.
 */
public abstract class DialogWriteOffBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Sets the two views the subclass resolved; _localFieldCount is passed on as the number of
   * observed fields.
   */
  protected DialogWriteOffBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater: root gives layout parameters, and the tree is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWriteOffBinding>inflateInternal(inflater, R.layout.dialog_write_off, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWriteOffBinding>inflateInternal(inflater, R.layout.dialog_write_off, null, false, component);
  }

  public static DialogWriteOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWriteOffBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only for trees inflated from
    // dialog_write_off.
    return (DialogWriteOffBinding)bind(component, view, R.layout.dialog_write_off);
  }
}
