/*
 * Holds typed references to three views of the fragment_hot_push layout: a loading view, a list
 * and the SmartRefreshLayout that wraps the list. Callers get an instance from an inflate overload
 * or from bind. The overloads without a component argument add the default component from
 * DataBindingUtil and forward to the deprecated overloads, which use this layout's id. The fields
 * are final and are set once in the constructor.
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

public abstract class FragmentHotPushBinding extends ViewDataBinding {
  /**
   * layLoading is typed as a plain View, so callers can change its visibility but must cast it to
   * reach anything more specific.
   */
  @NonNull
  public final View layLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The three views are taken in field order, with the refresh layout last; as the types differ, a
   * misordered argument fails to compile.
   */
  protected FragmentHotPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layLoading, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layLoading = layLoading;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentHotPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHotPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHotPushBinding>inflateInternal(inflater, R.layout.fragment_hot_push, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHotPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHotPushBinding>inflateInternal(inflater, R.layout.fragment_hot_push, null, false, component);
  }

  /**
   * view should be the top view of an inflated fragment_hot_push layout; the layout id passed on
   * selects the implementation.
   */
  public static FragmentHotPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotPushBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHotPushBinding)bind(component, view, R.layout.fragment_hot_push);
  }
}
