/*
 * Gives typed access to the two text views of the dialog_write_off_v2 layout and provides the
 * static ways to create or attach a binding for it. Each inflate or bind overload that takes no
 * component argument fetches DataBindingUtil's default component and forwards to the overload that
 * does. That overload passes the layout id to ViewDataBinding, which builds the concrete binding,
 * and the concrete constructor sets the two final fields.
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
 * Binding for the dialog_write_off_v2 layout; fields are the views with ids, filled once in the constructor.
 */
public abstract class DialogWriteOffV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Only subclasses call this; _localFieldCount tells the base class how many observable fields it
   * must track for change callbacks.
   */
  protected DialogWriteOffV2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogWriteOffV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWriteOffV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<DialogWriteOffV2Binding>inflateInternal(inflater, R.layout.dialog_write_off_v2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWriteOffV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWriteOffV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is inflated detached and without parent
    // layout parameters.
    return ViewDataBinding.<DialogWriteOffV2Binding>inflateInternal(inflater, R.layout.dialog_write_off_v2, null, false, component);
  }

  public static DialogWriteOffV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWriteOffV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_write_off_v2 inflation; the base bind call
    // resolves the binding class from that layout id.
    return (DialogWriteOffV2Binding)bind(component, view, R.layout.dialog_write_off_v2);
  }
}
