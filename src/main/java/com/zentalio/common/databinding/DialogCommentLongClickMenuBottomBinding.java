/*
 * Exposes two views of dialog_comment_long_click_menu_bottom, a RecyclerView and a TextView, as
 * final fields. Its static factories either inflate that layout from a LayoutInflater or bind to
 * an existing view. The component-free overloads forward to the deprecated component overloads via
 * DataBindingUtil.getDefaultComponent().
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.R;

public abstract class DialogCommentLongClickMenuBottomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  /**
   * The base constructor runs first with the component, root and observable-field count. The two
   * views are then stored unchanged.
   */
  protected DialogCommentLongClickMenuBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogCommentLongClickMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentLongClickMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for a freshly inflated layout; the explicit type argument fixes the
    // return type.
    return ViewDataBinding.<DialogCommentLongClickMenuBottomBinding>inflateInternal(inflater, R.layout.dialog_comment_long_click_menu_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommentLongClickMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentLongClickMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied, and the caller must attach the
    // view.
    return ViewDataBinding.<DialogCommentLongClickMenuBottomBinding>inflateInternal(inflater, R.layout.dialog_comment_long_click_menu_bottom, null, false, component);
  }

  public static DialogCommentLongClickMenuBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentLongClickMenuBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (DialogCommentLongClickMenuBottomBinding)bind(component, view, R.layout.dialog_comment_long_click_menu_bottom);
  }
}
