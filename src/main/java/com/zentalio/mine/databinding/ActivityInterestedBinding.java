/*
 * Adds an InterestedActivity variable and the static factories for the activity_interested layout
 * to the view fields. Every inflate overload ends in ViewDataBinding.inflateInternal and both bind
 * overloads in ViewDataBinding.bind, each with R.layout.activity_interested, so the runtime
 * supplies the subclass that fills the fields. The activity lives in mActivity, is returned by
 * getActivity and is written only through the subclass's setActivity.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.ui.InterestedActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;

/**
 * Binding for the activity_interested layout; fields are the views with ids, filled once in the constructor.
 */
public abstract class ActivityInterestedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @Bindable
  protected InterestedActivity mActivity;

  protected ActivityInterestedBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, LayoutCommonToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Abstract so that the subclass decides how storing the activity interacts with rebinding.
   */
  public abstract void setActivity(@Nullable InterestedActivity activity);

  @Nullable
  public InterestedActivity getActivity() {
    // May return null if no activity has been set.
    return mActivity;
  }

  @NonNull
  public static ActivityInterestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers never have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInterestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, while false uses root only for layout
    // params.
    return ViewDataBinding.<ActivityInterestedBinding>inflateInternal(inflater, R.layout.activity_interested, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInterestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInterestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<ActivityInterestedBinding>inflateInternal(inflater, R.layout.activity_interested, null, false, component);
  }

  public static ActivityInterestedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInterestedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime producing the subclass for activity_interested, so the view
    // must come from that layout.
    return (ActivityInterestedBinding)bind(component, view, R.layout.activity_interested);
  }
}
