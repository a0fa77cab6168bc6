/*
 * Holds typed references to the views of the activity_publish_dynamic_select_topic layout and a
 * bindable PublishDynamicSelectTopicActivity. All inflate and bind overloads route to
 * ViewDataBinding with this layout resource, so every instance exposes the same eight views. The
 * views are fixed once in the constructor, and the activity is attached afterwards through the
 * abstract setActivity, which a subclass implements to trigger rebinding.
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
import com.zentalio.dynamic.ui.publish.PublishDynamicSelectTopicActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPublishDynamicSelectTopicBinding extends ViewDataBinding {
  /**
   * The view fields are final and are filled from constructor arguments, so each keeps the same
   * reference for as long as the binding exists.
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
   * Stays null until setActivity stores an activity, which is why getActivity may return null.
   */
  @Bindable
  protected PublishDynamicSelectTopicActivity mActivity;

  /**
   * The arguments map one-to-one onto the fields in declaration order. _localFieldCount is handed
   * to ViewDataBinding as is.
   */
  protected ActivityPublishDynamicSelectTopicBinding(Object _bindingComponent, View _root,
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
   * Abstract because storing the activity must also mark dependent bindings dirty, which is the
   * subclass's job.
   */
  public abstract void setActivity(@Nullable PublishDynamicSelectTopicActivity activity);

  @Nullable
  public PublishDynamicSelectTopicActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPublishDynamicSelectTopicBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which fits callers with no custom
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishDynamicSelectTopicBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root serves only to size the inflated views, and attaching them is
    // up to the caller.
    return ViewDataBinding.<ActivityPublishDynamicSelectTopicBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic_select_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishDynamicSelectTopicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishDynamicSelectTopicBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the inflated root has no container yet and must be installed by the
    // caller.
    return ViewDataBinding.<ActivityPublishDynamicSelectTopicBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic_select_topic, null, false, component);
  }

  public static ActivityPublishDynamicSelectTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishDynamicSelectTopicBinding bind(@NonNull View view, Object component) {
    // Returns the binding already associated with a view inflated from this layout, cast to this
    // type.
    return (ActivityPublishDynamicSelectTopicBinding)bind(component, view, R.layout.activity_publish_dynamic_select_topic);
  }
}
