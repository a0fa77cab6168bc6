/*
 * Exposes the RecyclerView and SmartRefreshLayout of the fragment_dynamic_my layout along with one
 * bindable DynamicMyFragment variable. Static overloads inflate the layout or wrap an already
 * inflated root. Each overload finishes in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_dynamic_my, and a subclass provides the views and the setFragment body.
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
import com.zentalio.dynamic.ui.DynamicMyFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDynamicMyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Written by the subclass's setFragment; its BR.fragment id is what setVariable looks for.
   */
  @Bindable
  protected DynamicMyFragment mFragment;

  protected FragmentDynamicMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Null is permitted; the implementation chooses whether to mark the binding dirty.
   */
  public abstract void setFragment(@Nullable DynamicMyFragment fragment);

  @Nullable
  public DynamicMyFragment getFragment() {
    // Holds null until setFragment stores a fragment.
    return mFragment;
  }

  @NonNull
  public static FragmentDynamicMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view stays
    // detached.
    return ViewDataBinding.<FragmentDynamicMyBinding>inflateInternal(inflater, R.layout.fragment_dynamic_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach; placing the root view is left to the caller.
    return ViewDataBinding.<FragmentDynamicMyBinding>inflateInternal(inflater, R.layout.fragment_dynamic_my, null, false, component);
  }

  @NonNull
  public static FragmentDynamicMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, so view must be the root of fragment_dynamic_my for
    // this cast.
    return (FragmentDynamicMyBinding)bind(component, view, R.layout.fragment_dynamic_my);
  }
}
