/*
 * Declares the views of the topic-details layout and how to inflate or bind it, with the concrete
 * subclass handling the activity. The inflate overloads pass R.layout.activity_topic_details to
 * inflateInternal. The bind overloads look up a binding for an existing view of that layout. The
 * constructor keeps the four views it is given and never reassigns them.
 */
package com.zentalio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalio.home.R;
import com.zentalio.home.ui.search.TopicDetailsActivity;

/**
 * Binding for activity_topic_details: the topic's refreshable post list and the publish button that calls
 * the activity's click.
 */
public abstract class ActivityTopicDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The TopicDetailsActivity from the last setActivity call. It is null until then, and
   * getActivity returns it without a check.
   */
  @Bindable
  protected TopicDetailsActivity mActivity;

  protected ActivityTopicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPublish, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, Toolbar toolbar) {
    // _localFieldCount is the number of observable fields ViewDataBinding must watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPublish = ivPublish;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * The concrete class stores the activity and schedules a rebind so the publish listener follows
   * it.
   */
  public abstract void setActivity(@Nullable TopicDetailsActivity activity);

  @Nullable
  public TopicDetailsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return ViewDataBinding.<ActivityTopicDetailsBinding>inflateInternal(inflater, R.layout.activity_topic_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and not attached, so the caller is responsible for
    // placing it.
    return ViewDataBinding.<ActivityTopicDetailsBinding>inflateInternal(inflater, R.layout.activity_topic_details, null, false, component);
  }

  public static ActivityTopicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_topic_details layout, so the binding found or
    // created for it is of this type.
    return (ActivityTopicDetailsBinding)bind(component, view, R.layout.activity_topic_details);
  }
}
