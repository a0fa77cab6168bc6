/*
 * Gives typed access to the share button, progress views, list, refresh layout, toolbar and
 * download text of the activity_dynamic_video_details layout, and holds a bindable
 * DynamicVideoDetailsActivity. Callers get an instance from inflate or bind, which pass the layout
 * resource to ViewDataBinding to build the binding. The view fields are set once in the
 * constructor, and the activity is written by a subclass's setActivity and read back through
 * getActivity.
 */
package com.zentalio.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.widget.CircleProgressBar;
import com.zentalio.dynamic.R;
import com.zentalio.dynamic.ui.details.DynamicVideoDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDynamicVideoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivShare;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDownload;

  @Bindable
  protected DynamicVideoDetailsActivity mActivity;

  protected ActivityDynamicVideoDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ivShare, LinearLayout llProgress,
      CircleProgressBar progressBar, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, Toolbar toolbar, TextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShare = ivShare;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvDownload = tvDownload;
  }

  /**
   * The implementation should mark the binding dirty and request a rebind, so that anything bound
   * to the activity is refreshed.
   */
  public abstract void setActivity(@Nullable DynamicVideoDetailsActivity activity);

  @Nullable
  public DynamicVideoDetailsActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses DataBindingUtil's default component, matching the overload that takes one explicitly.
   */
  @NonNull
  public static ActivityDynamicVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true, the inflated tree is added to root; when
   * it is false, root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityDynamicVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_dynamic_video_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static ActivityDynamicVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_dynamic_video_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_dynamic_video_details layout, because that
   * resource id selects the binding.
   */
  public static ActivityDynamicVideoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicVideoDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDynamicVideoDetailsBinding)bind(component, view, R.layout.activity_dynamic_video_details);
  }
}
