/*
 * Gives typed access to the dialog_show_cp layout's views: llMenu and four TextViews for the
 * title, content, confirm and sure views. Unlike DialogPulicBinding, it has no tvCancel field.
 * Construction flows either through the static inflate overloads to
 * ViewDataBinding.inflateInternal or through bind to ViewDataBinding.bind, both keyed by
 * R.layout.dialog_show_cp.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class DialogShowCpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is assigned once, and the fields are final, so the binding keeps these references
   * for its lifetime.
   */
  protected DialogShowCpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMenu, TextView tvConfirm, TextView tvContent, TextView tvSure,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMenu = llMenu;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogShowCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShowCpBinding>inflateInternal(inflater, R.layout.dialog_show_cp, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root is returned detached.
    return ViewDataBinding.<DialogShowCpBinding>inflateInternal(inflater, R.layout.dialog_show_cp, null, false, component);
  }

  public static DialogShowCpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowCpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for a dialog_show_cp root view.
    return (DialogShowCpBinding)bind(component, view, R.layout.dialog_show_cp);
  }
}
