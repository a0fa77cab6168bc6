/*
 * Gives typed access to the views of the dialog_pulic layout: a LinearLayout named llMenu and five
 * TextViews for the title, the content and the cancel, confirm and sure buttons. The four inflate
 * overloads and two bind overloads all resolve to R.layout.dialog_pulic. The component-free ones
 * forward DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

public abstract class DialogPulicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view once; the superclass receives the component, the root and the count of
   * observable local fields this binding tracks.
   */
  protected DialogPulicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMenu, TextView tvCancel, TextView tvConfirm, TextView tvContent,
      TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMenu = llMenu;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPulicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params; with a null root nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPulicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPulicBinding>inflateInternal(inflater, R.layout.dialog_pulic, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPulicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPulicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works the same as inflate(inflater, null, false, component): the dialog tree is built
    // detached.
    return ViewDataBinding.<DialogPulicBinding>inflateInternal(inflater, R.layout.dialog_pulic, null, false, component);
  }

  public static DialogPulicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPulicBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library associates with R.layout.dialog_pulic for this view, so the
    // view should be that layout's root.
    return (DialogPulicBinding)bind(component, view, R.layout.dialog_pulic);
  }
}
