/*
 * Gives typed access to the views of the activity_dynamic_new_details layout and holds a bindable
 * DynamicNewDetailsActivity. The common toolbar is exposed as its own nested binding rather than
 * as a plain view. inflate and bind pass the layout resource to ViewDataBinding to build the
 * binding. The field values are fixed in the constructor, and the activity is written by a
 * subclass's setActivity and read back through getActivity.
 */
package com.zentalio.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.CircleProgressBar;
import com.zentalio.dynamic.R;
import com.zentalio.dynamic.ui.details.DynamicNewDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDynamicNewDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final LinearLayout layContentDnd;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * This is the binding of the included common toolbar layout, not a view. A subclass must pass on
   * to it the rebinds, invalidation and lifecycle owner.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSend;

  @Bindable
  protected DynamicNewDetailsActivity mActivity;

  /**
   * _localFieldCount sets how many observable slots ViewDataBinding tracks. Every argument,
   * including the toolbar binding, is stored exactly as given.
   */
  protected ActivityDynamicNewDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ImageView ivFace,
      LinearLayout layContentDnd, LinearLayout llProgress, CircleProgressBar progressBar,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      LayoutCommonToolbarBinding toolbarLayout, TextView tvDownload, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.ivFace = ivFace;
    this.layContentDnd = layContentDnd;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvDownload = tvDownload;
    this.tvSend = tvSend;
  }

  /**
   * The implementation has to flag the binding dirty and request a rebind, so the new activity
   * reaches the click listener.
   */
  public abstract void setActivity(@Nullable DynamicNewDetailsActivity activity);

  @Nullable
  public DynamicNewDetailsActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses DataBindingUtil's default component, which keeps this overload the same as passing that
   * component explicitly.
   */
  @NonNull
  public static ActivityDynamicNewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot has LayoutInflater's meaning: when it is true, the inflated tree is added to
   * root.
   */
  @NonNull
  @Deprecated
  public static ActivityDynamicNewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicNewDetailsBinding>inflateInternal(inflater, R.layout.activity_dynamic_new_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ActivityDynamicNewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicNewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicNewDetailsBinding>inflateInternal(inflater, R.layout.activity_dynamic_new_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_dynamic_new_details layout, because that
   * resource id selects the binding.
   */
  public static ActivityDynamicNewDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicNewDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDynamicNewDetailsBinding)bind(component, view, R.layout.activity_dynamic_new_details);
  }
}
