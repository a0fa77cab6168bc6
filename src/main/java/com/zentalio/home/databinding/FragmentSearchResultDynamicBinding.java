/*
 * Binds the fragment_search_result_dynamic layout to a typed object that holds its list and its
 * pull-to-refresh container as final fields. The inflate overloads create a fresh tree from that
 * layout, and the bind overloads attach to a tree that already exists. Each overload without a
 * component argument fills in the default component and delegates.
 */
package com.zentalio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchResultDynamicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Only subclasses call this, and the root and both views must belong to one inflated tree, since
   * the final fields cannot be changed later.
   */
  protected FragmentSearchResultDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentSearchResultDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root. When it is false, root contributes only
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultDynamicBinding>inflateInternal(inflater, R.layout.fragment_search_result_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied until the caller adds
    // the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultDynamicBinding>inflateInternal(inflater, R.layout.fragment_search_result_dynamic, null, false, component);
  }

  public static FragmentSearchResultDynamicBinding bind(@NonNull View view) {
    // Expects the root of a fragment_search_result_dynamic tree, because the overload below binds
    // it by that layout id and casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultDynamicBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSearchResultDynamicBinding)bind(component, view, R.layout.fragment_search_result_dynamic);
  }
}
