/*
 * Gives typed access to the views of the dialog_sign layout: a close icon, two title texts, and a
 * top and a bottom RecyclerView. An instance comes either from inflating the layout through one of
 * the inflate overloads or from wrapping an already inflated view with bind. Every overload ends
 * in ViewDataBinding.inflateInternal or the base bind call with R.layout.dialog_sign. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent() as the component. The view fields are
 * set once in the constructor and stay tied to that one view tree.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.R;

public abstract class DialogSignBinding extends ViewDataBinding {

  public final ImageView ivClose;

  public final RecyclerView recyclerViewBottom;

  public final RecyclerView recyclerViewTop;

  public final TextView tvTitle1;

  public final TextView tvTitle2;

  protected DialogSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView recyclerViewBottom, RecyclerView recyclerViewTop,
      TextView tvTitle1, TextView tvTitle2) {
    // The base class must be set up before the view fields are assigned; _localFieldCount is the
    // number of observable fields it tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerViewBottom = recyclerViewBottom;
    this.recyclerViewTop = recyclerViewTop;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSignBinding>inflateInternal(inflater, R.layout.dialog_sign, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSignBinding>inflateInternal(inflater, R.layout.dialog_sign, null, false, component);
  }

  public static DialogSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSignBinding)bind(component, view, R.layout.dialog_sign);
  }
}
