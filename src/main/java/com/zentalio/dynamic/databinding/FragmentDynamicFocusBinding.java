/*
 * Exposes the RecyclerView and SmartRefreshLayout of the fragment_dynamic_focus layout and one
 * bindable DynamicFocusFragment variable. Static factories either inflate that layout or bind an
 * existing root, each ending in ViewDataBinding.inflateInternal or bind with the fixed layout id.
 * A subclass supplies the located views and implements setFragment.
 */
package com.zentalio.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.dynamic.R;
import com.zentalio.dynamic.ui.DynamicFocusFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDynamicFocusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @Bindable
  protected DynamicFocusFragment mFragment;

  protected FragmentDynamicFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Accepts null; whether a call schedules a rebind is left to the implementation.
   */
  public abstract void setFragment(@Nullable DynamicFocusFragment fragment);

  @Nullable
  public DynamicFocusFragment getFragment() {
    // Null until a fragment has been set.
    return mFragment;
  }

  @NonNull
  public static FragmentDynamicFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, adding the tree to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentDynamicFocusBinding>inflateInternal(inflater, R.layout.fragment_dynamic_focus, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentDynamicFocusBinding>inflateInternal(inflater, R.layout.fragment_dynamic_focus, null, false, component);
  }

  @NonNull
  public static FragmentDynamicFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicFocusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_dynamic_focus for the cast to match the layout's
    // binding type.
    return (FragmentDynamicFocusBinding)bind(component, view, R.layout.fragment_dynamic_focus);
  }
}
