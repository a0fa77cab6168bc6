/*
 * Abstract binding for the activity_active_value layout. It exposes the layout's views as public
 * final fields and keeps the bindable ActiveValueActivity in mActivity. The concrete subclass
 * passes the views in constructor order and implements setActivity. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and bind casts the superclass lookup for the
 * same layout to this type.
 */
package com.zentalio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.message.R;

public abstract class ActivityActiveValueBinding extends ViewDataBinding {
  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView ivHead;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewEvery;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewOnce;

  /**
   * The included toolbar is exposed as its own binding, not as a view.
   */
  @NonNull
  public final com.zentalio.common.databinding.LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final android.widget.TextView tvActive;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Protected so the subclass's setActivity can write it; getActivity reads it back and returns
   * null until it is set.
   */
  @Bindable
  protected com.zentalio.message.ui.ActiveValueActivity mActivity;

  protected ActivityActiveValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.makeramen.roundedimageview.RoundedImageView ivHead,
      androidx.recyclerview.widget.RecyclerView recyclerViewEvery,
      androidx.recyclerview.widget.RecyclerView recyclerViewOnce,
      com.zentalio.common.databinding.LayoutCommonToolbarBinding toolbarLayout,
      android.widget.TextView tvActive,
      android.widget.TextView tvName) {
    // _localFieldCount tells the superclass how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.recyclerViewEvery = recyclerViewEvery;
    this.recyclerViewOnce = recyclerViewOnce;
    this.toolbarLayout = toolbarLayout;
    this.tvActive = tvActive;
    this.tvName = tvName;
  }

  public abstract void setActivity(@Nullable com.zentalio.message.ui.ActiveValueActivity activity);

  @Nullable
  public com.zentalio.message.ui.ActiveValueActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityActiveValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActiveValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form lets the caller choose the component.
    return ViewDataBinding.<ActivityActiveValueBinding>inflateInternal(inflater, R.layout.activity_active_value, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActiveValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActiveValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the new view is not attached anywhere.
    return ViewDataBinding.<ActivityActiveValueBinding>inflateInternal(inflater, R.layout.activity_active_value, null, false, component);
  }

  public static ActivityActiveValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActiveValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass finds the binding by layout id, and the cast returns it as this type.
    return (ActivityActiveValueBinding)bind(component, view, R.layout.activity_active_value);
  }
}
