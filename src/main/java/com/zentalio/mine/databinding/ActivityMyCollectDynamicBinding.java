/*
 * Gives typed handles to the activity_my_collect_dynamic layout: a RecyclerView, a
 * SmartRefreshLayout and the common toolbar, which is held as a nested binding. It also carries a
 * MyCollectDynamicActivity variable. Static inflate and bind factories route through
 * ViewDataBinding with this layout id and use the default binding component unless one is passed,
 * so the caller receives the concrete subclass.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.ui.MyCollectDynamicActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;

/**
 * Binding for the activity_my_collect_dynamic layout; fields are the views with ids, filled once in the constructor.
 */
public abstract class ActivityMyCollectDynamicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A nested binding, not a view; the subclass ties its invalidation, pending state, lifecycle
   * owner and rebinding to this binding.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  /**
   * Stored for callers through getActivity; it is null until setActivity runs.
   */
  @Bindable
  protected MyCollectDynamicActivity mActivity;

  /**
   * Called by the subclass with views that are already cast; each field is assigned once here.
   */
  protected ActivityMyCollectDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, LayoutCommonToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setActivity(@Nullable MyCollectDynamicActivity activity);

  @Nullable
  public MyCollectDynamicActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMyCollectDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless DataBindingUtil was given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMyCollectDynamicBinding>inflateInternal(inflater, R.layout.activity_my_collect_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<ActivityMyCollectDynamicBinding>inflateInternal(inflater, R.layout.activity_my_collect_dynamic, null, false, component);
  }

  public static ActivityMyCollectDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_my_collect_dynamic; the library result is cast to this
    // type.
    return (ActivityMyCollectDynamicBinding)bind(component, view, R.layout.activity_my_collect_dynamic);
  }
}
