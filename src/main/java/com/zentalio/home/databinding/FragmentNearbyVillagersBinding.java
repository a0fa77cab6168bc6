/*
 * Binds the fragment_nearby_villagers layout to a typed object that exposes its list and its
 * pull-to-refresh container, so callers reach both views without looking them up by id. The
 * inflate overloads build a new view tree from that layout, and the bind overloads wrap a tree
 * that already exists. Each shorter overload supplies the default binding component and calls
 * through to the longer one.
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

public abstract class FragmentNearbyVillagersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Only subclasses call this, and the root and both views must come from the same inflated tree,
   * because the fields are final and are never reassigned.
   */
  protected FragmentNearbyVillagersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentNearbyVillagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters for the tree's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyVillagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNearbyVillagersBinding>inflateInternal(inflater, R.layout.fragment_nearby_villagers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNearbyVillagersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root attributes are not resolved against any
    // container until the caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyVillagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNearbyVillagersBinding>inflateInternal(inflater, R.layout.fragment_nearby_villagers, null, false, component);
  }

  public static FragmentNearbyVillagersBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_nearby_villagers tree so that the cast in the
    // overload below yields this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearbyVillagersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNearbyVillagersBinding)bind(component, view, R.layout.fragment_nearby_villagers);
  }
}
