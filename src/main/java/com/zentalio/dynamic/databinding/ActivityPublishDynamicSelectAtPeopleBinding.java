/*
 * Holds typed references to the views of the activity_publish_dynamic_select_at_people layout,
 * along with a bindable PublishDynamicSelectAtPeopleActivity. The static inflate and bind
 * overloads all pass this one layout resource to ViewDataBinding, so every instance has the same
 * view set. The views are fixed at construction, and the activity is attached later through
 * setActivity, which the implementing class turns into a rebind.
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
import com.zentalio.dynamic.ui.publish.PublishDynamicSelectAtPeopleActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPublishDynamicSelectAtPeopleBinding extends ViewDataBinding {
  /**
   * Every view field is final and receives the reference the subclass hands to the constructor, so
   * callers can read it without null checks.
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
  public final TextView tvConfirm;

  /**
   * Null until setActivity is called, and getActivity simply returns it.
   */
  @Bindable
  protected PublishDynamicSelectAtPeopleActivity mActivity;

  /**
   * The view parameters follow the field declaration order. _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected ActivityPublishDynamicSelectAtPeopleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSearch, EditTextField etSearch, ImageButton ivBack,
      RecyclerView recyclerView, RecyclerView recyclerViewSearch,
      SmartRefreshLayout smartRefreshLayout, Toolbar toolbar, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Left abstract so the implementing class can record the new value and mark its dependent
   * bindings dirty.
   */
  public abstract void setActivity(@Nullable PublishDynamicSelectAtPeopleActivity activity);

  @Nullable
  public PublishDynamicSelectAtPeopleActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPublishDynamicSelectAtPeopleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which suits callers that never set a custom
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishDynamicSelectAtPeopleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only contributes layout parameters, and the caller decides
    // when to add the view.
    return ViewDataBinding.<ActivityPublishDynamicSelectAtPeopleBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic_select_at_people, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishDynamicSelectAtPeopleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishDynamicSelectAtPeopleBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, leaving the caller to install the root view, such
    // as with setContentView.
    return ViewDataBinding.<ActivityPublishDynamicSelectAtPeopleBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic_select_at_people, null, false, component);
  }

  public static ActivityPublishDynamicSelectAtPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishDynamicSelectAtPeopleBinding bind(@NonNull View view,
      Object component) {
    // Retrieves the binding tied to a view already inflated from this layout and casts it to this
    // type.
    return (ActivityPublishDynamicSelectAtPeopleBinding)bind(component, view, R.layout.activity_publish_dynamic_select_at_people);
  }
}
