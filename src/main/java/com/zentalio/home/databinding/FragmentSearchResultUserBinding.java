/*
 * Binds the fragment_search_result_user layout to a typed object exposing its list and
 * pull-to-refresh container, so both views are reachable without lookups by id. Use inflate to
 * build a new tree from the layout, or bind to wrap one that already exists. Each overload lacking
 * a component argument passes the default component and calls through.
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

public abstract class FragmentSearchResultUserBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Only subclasses call this, and every view passed must come from the same inflated tree as the
   * root, since the fields are final.
   */
  protected FragmentSearchResultUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentSearchResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root. Otherwise root supplies only layout parameters,
    // and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultUserBinding>inflateInternal(inflater, R.layout.fragment_search_result_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout attributes stay unresolved until the view
    // is placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultUserBinding>inflateInternal(inflater, R.layout.fragment_search_result_user, null, false, component);
  }

  public static FragmentSearchResultUserBinding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_search_result_user, because the overload
    // below binds by that layout id and casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSearchResultUserBinding)bind(component, view, R.layout.fragment_search_result_user);
  }
}
