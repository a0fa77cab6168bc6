/*
 * Abstract base of the select-city binding. It holds the two lists and the toolbar binding as
 * final fields set by the constructor, plus the activity variable that the implementation's
 * setActivity fills. The static inflate and bind helpers all route to ViewDataBinding, which
 * resolves the implementation class from the activity_select_city layout id.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.R;
import com.zentalio.common.ui.SelectCityActivity;

/**
 * Binding for activity_select_city: the province list beside the city list under the common toolbar.
 */
public abstract class ActivitySelectCityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewCity;

  @NonNull
  public final RecyclerView recyclerViewProvince;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @Bindable
  protected SelectCityActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the implementation watches; the
   * implementation passes 1.
   */
  protected ActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewCity, RecyclerView recyclerViewProvince, LayoutCommonToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewCity = recyclerViewCity;
    this.recyclerViewProvince = recyclerViewProvince;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setActivity(@Nullable SelectCityActivity activity);

  @Nullable
  public SelectCityActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivitySelectCityBinding>inflateInternal(inflater, R.layout.activity_select_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_* attributes of the root element are not applied.
    return ViewDataBinding.<ActivitySelectCityBinding>inflateInternal(inflater, R.layout.activity_select_city, null, false, component);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_select_city, because the binding is resolved by that layout
    // id.
    return (ActivitySelectCityBinding)bind(component, view, R.layout.activity_select_city);
  }
}
