/*
 * Gives typed access to the views of the activity_dynamic_details layout and holds a bindable
 * DynamicDetailsActivity. Callers get an instance from inflate or bind, which pass the layout
 * resource to ViewDataBinding to build the binding. The view fields are set once in the
 * constructor and never reassigned. The activity lives in mActivity: a subclass writes it through
 * setActivity, and getActivity reads it back.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalio.common.widget.CircleProgressBar;
import com.zentalio.dynamic.R;
import com.zentalio.dynamic.ui.details.DynamicDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDynamicDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final RoundedImageView ivHeader;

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
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvLoveNumber;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected DynamicDetailsActivity mActivity;

  protected ActivityDynamicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ImageButton ivBack, RoundedImageView ivHeader, ImageButton ivShare,
      LinearLayout llProgress, CircleProgressBar progressBar, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, Toolbar toolbar, TextView tvComment,
      TextView tvCommentNum, TextView tvDownload, TextView tvFollow, TextView tvGift,
      TextView tvLoveNumber, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivShare = ivShare;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvDownload = tvDownload;
    this.tvFollow = tvFollow;
    this.tvGift = tvGift;
    this.tvLoveNumber = tvLoveNumber;
    this.tvName = tvName;
  }

  /**
   * The implementation must also flag the binding dirty and request a rebind, or a new activity
   * would not reach the view listeners.
   */
  public abstract void setActivity(@Nullable DynamicDetailsActivity activity);

  @Nullable
  public DynamicDetailsActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the process-wide default DataBindingComponent from DataBindingUtil, so this overload and
   * the one taking a component agree when no component is set.
   */
  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true, the inflated tree is added to root; when
   * it is false, root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicDetailsBinding>inflateInternal(inflater, R.layout.activity_dynamic_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root receives no layout parameters from a container.
   */
  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicDetailsBinding>inflateInternal(inflater, R.layout.activity_dynamic_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_dynamic_details layout, because that
   * resource id drives the lookup of the binding.
   */
  public static ActivityDynamicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDynamicDetailsBinding)bind(component, view, R.layout.activity_dynamic_details);
  }
}
