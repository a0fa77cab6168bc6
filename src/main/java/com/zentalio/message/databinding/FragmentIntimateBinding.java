/*
 * Declares typed handles for the list, refresh layout and a Switch in fragment_intimate, a
 * bindable host-fragment field, and static factories for the binding. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.fragment_intimate, and the forms without a component argument use
 * DataBindingUtil.getDefaultComponent(). The subclass implements setFragment; getFragment returns
 * the field it writes.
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

public abstract class FragmentIntimateBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * The subclass casts its lookup slot to this exact type, so the layout's view must be an
   * android.widget.Switch or a subclass of it.
   */
  @NonNull
  public final android.widget.Switch switchOnline;

  @Bindable
  protected com.zentalio.message.ui.IntimateFragment mFragment;

  /**
   * Arguments come in list, refresh layout, switch order, whatever slot order the subclass used to
   * find them.
   */
  protected FragmentIntimateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout,
      android.widget.Switch switchOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.switchOnline = switchOnline;
  }

  public abstract void setFragment(@Nullable com.zentalio.message.ui.IntimateFragment fragment);

  /**
   * Null until a fragment is set.
   */
  @Nullable
  public com.zentalio.message.ui.IntimateFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false with a root only borrows its layout params.
    return ViewDataBinding.<FragmentIntimateBinding>inflateInternal(inflater, R.layout.fragment_intimate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view starts unattached.
    return ViewDataBinding.<FragmentIntimateBinding>inflateInternal(inflater, R.layout.fragment_intimate, null, false, component);
  }

  public static FragmentIntimateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntimateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIntimateBinding)bind(component, view, R.layout.fragment_intimate);
  }
}
