/*
 * Gives typed access to the activity_my_follow layout. inflate overloads create
 * R.layout.activity_my_follow through ViewDataBinding.inflateInternal, and bind overloads wrap an
 * already inflated root. The result exposes the follow list, its refresh layout and the included
 * toolbar's binding as final fields. The subclass implements setActivity, and getActivity returns
 * the value that setter stored.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.ui.MyFollowActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;

/**
 * Binding for the activity_my_follow layout; fields are the views with ids, filled once in the constructor.
 */
public abstract class ActivityMyFollowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Holds the nested binding of the included toolbar, not a View; the toolbar's views hang off
   * this object.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @Bindable
  protected MyFollowActivity mActivity;

  /**
   * The base class takes the component, the root and the observable slot count, and the three
   * views are then assigned in argument order.
   */
  protected ActivityMyFollowBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, LayoutCommonToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setActivity(@Nullable MyFollowActivity activity);

  @Nullable
  public MyFollowActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so a DataBindingComponent registered globally still takes
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_my_follow into root, attaches it only when attachToRoot is true,
    // and returns the binding made for the new root.
    return ViewDataBinding.<ActivityMyFollowBinding>inflateInternal(inflater, R.layout.activity_my_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root has no parent layout params and is added nowhere;
    // the caller adds getRoot().
    return ViewDataBinding.<ActivityMyFollowBinding>inflateInternal(inflater, R.layout.activity_my_follow, null, false, component);
  }

  public static ActivityMyFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_my_follow inflation, as this layout id picks which
    // binding class bind produces.
    return (ActivityMyFollowBinding)bind(component, view, R.layout.activity_my_follow);
  }
}
