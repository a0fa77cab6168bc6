/*
 * Gives typed access to the six id-bearing views of dialog_update_head, three image views with a
 * RoundedImageView among them, a RelativeLayout and two text views, and supplies static factories
 * for the binding. The inflate overloads build the tree from this layout through
 * ViewDataBinding.inflateInternal; the bind overloads wrap a tree inflated earlier. Overloads
 * without a component argument forward DataBindingUtil's default component.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;

/**
 * Binding for the dialog_update_head layout; fields are the views with ids, filled once in the constructor.
 */
public abstract class DialogUpdateHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  /**
   * Views arrive in alphabetical field order from the subclass, which maps each layout slot to its
   * parameter.
   */
  protected DialogUpdateHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, RoundedImageView ivHead, ImageView ivSelect, RelativeLayout rlHead, TextView tvSure, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivSelect = ivSelect;
    this.rlHead = rlHead;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogUpdateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the tree is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateHeadBinding>inflateInternal(inflater, R.layout.dialog_update_head, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateHeadBinding>inflateInternal(inflater, R.layout.dialog_update_head, null, false, component);
  }

  public static DialogUpdateHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from dialog_update_head, since DataBindingUtil
    // chooses the binding class by that layout id.
    return (DialogUpdateHeadBinding)bind(component, view, R.layout.dialog_update_head);
  }
}
