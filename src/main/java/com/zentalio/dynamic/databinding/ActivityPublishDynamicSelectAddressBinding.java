/*
 * Holds typed references to the views of the activity_publish_dynamic_select_address layout, plus
 * one bindable slot for a PublishDynamicSelectAddressActivity. Every inflate and bind overload
 * ends in ViewDataBinding with this same layout resource. The view fields are therefore fixed in
 * the constructor, and the activity is attached afterwards through the abstract setActivity, which
 * the concrete subclass implements to schedule a rebind.
 */
package com.zentalio.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.widget.EditTextField;
import com.zentalio.dynamic.R;
import com.zentalio.dynamic.ui.publish.PublishDynamicSelectAddressActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPublishDynamicSelectAddressBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from a reference the subclass passes in,
   * so it never changes for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditTextField etSearch;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSearch;

  /**
   * Holds whatever the last setActivity call stored. It stays null until then, which is why
   * getActivity is marked nullable.
   */
  @Bindable
  protected PublishDynamicSelectAddressActivity mActivity;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the view arguments arrive in the same
   * order in which the fields are declared.
   */
  protected ActivityPublishDynamicSelectAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSearch, EditTextField etSearch, ImageButton ivBack,
      RecyclerView recyclerView, RecyclerView recyclerViewSearch,
      SmartRefreshLayout smartRefreshLayout, Toolbar toolbar, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
  }

  /**
   * Abstract so the implementing class can store the value, mark it dirty and request a rebind of
   * everything that reads it.
   */
  public abstract void setActivity(@Nullable PublishDynamicSelectAddressActivity activity);

  @Nullable
  public PublishDynamicSelectAddressActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPublishDynamicSelectAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, so this is the overload to use when no
    // custom component is configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishDynamicSelectAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, the root is used only for layout parameters, and the returned
    // binding's root view is not yet added to it.
    return ViewDataBinding.<ActivityPublishDynamicSelectAddressBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic_select_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishDynamicSelectAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishDynamicSelectAddressBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is supplied, so the caller must attach the inflated root view itself, for example
    // through setContentView.
    return ViewDataBinding.<ActivityPublishDynamicSelectAddressBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic_select_address, null, false, component);
  }

  public static ActivityPublishDynamicSelectAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishDynamicSelectAddressBinding bind(@NonNull View view,
      Object component) {
    // Finds the binding for an already-inflated view of this layout resource and narrows it to
    // this type.
    return (ActivityPublishDynamicSelectAddressBinding)bind(component, view, R.layout.activity_publish_dynamic_select_address);
  }
}
