/*
 * Abstract binding for the activity_black_list layout. It exposes the list, its refresh layout and
 * the toolbar include binding as public final fields, and keeps the bindable BlackListActivity in
 * mActivity. The subclass passes the views through the constructor and implements setActivity. The
 * static inflate overloads end in inflateInternal with R.layout.activity_black_list, and bind
 * casts the superclass lookup for that layout.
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

public abstract class ActivityBlackListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * The toolbar include appears as its own binding object rather than a view.
   */
  @NonNull
  public final com.zentalio.common.databinding.LayoutCommonToolbarBinding toolbarLayout;

  /**
   * Protected so the subclass's setActivity can write it; getActivity returns it, or null before
   * it is set.
   */
  @Bindable
  protected com.zentalio.message.ui.BlackListActivity mActivity;

  protected ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout,
      com.zentalio.common.databinding.LayoutCommonToolbarBinding toolbarLayout) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setActivity(@Nullable com.zentalio.message.ui.BlackListActivity activity);

  @Nullable
  public com.zentalio.message.ui.BlackListActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form lets the caller supply the component.
    return ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, R.layout.activity_black_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, R.layout.activity_black_list, null, false, component);
  }

  public static ActivityBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass looks the binding up by this layout id, and the cast returns it as this type.
    return (ActivityBlackListBinding)bind(component, view, R.layout.activity_black_list);
  }
}
