/*
 * Declares the typed view holder for the video-show details screen: a loop animation view, a
 * toolbar, a refresh layout wrapping a list, and a progress row with a circular bar, plus a
 * bindable activity reference. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with the activity_videoshow_details layout id. A
 * concrete subclass supplies the views through the protected constructor.
 */
package com.zentalio.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalio.common.widget.CircleProgressBar;
import com.zentalio.dynamic.R;
import com.zentalio.dynamic.ui.video_show.VideoShowDetailsActivity;

/**
 * Binding for activity_videoshow_details; its activity variable is stored only.
 */
public abstract class ActivityVideoshowDetailsBinding extends ViewDataBinding {
  /**
   * Holds the progress bar below; it is a separate field, so its visibility can be set apart from
   * the bar itself.
   */
  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final CircleProgressBar progressBar;

  /**
   * The list inside smartRefreshLayout; adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * An SVGA animation view; nothing here starts or stops it.
   */
  @NonNull
  public final SVGAImageView svgaLoop;

  /**
   * The AndroidX Toolbar widget from the layout, not an included binding.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Returned by getActivity; only the subclass's setActivity writes it.
   */
  @Bindable
  protected VideoShowDetailsActivity mActivity;

  /**
   * _localFieldCount is the number of observed local fields; the Impl passes 0 because this layout
   * has no includes or observables.
   */
  protected ActivityVideoshowDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llProgress, CircleProgressBar progressBar, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, SVGAImageView svgaLoop, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svgaLoop = svgaLoop;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable VideoShowDetailsActivity activity);

  @Nullable
  public VideoShowDetailsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityVideoshowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and otherwise matches the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityVideoshowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoshowDetailsBinding>inflateInternal(inflater, R.layout.activity_videoshow_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoshowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityVideoshowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so root layout_ attributes are dropped and the caller attaches the
    // returned root.
    return ViewDataBinding.<ActivityVideoshowDetailsBinding>inflateInternal(inflater, R.layout.activity_videoshow_details, null, false, component);
  }

  @NonNull
  public static ActivityVideoshowDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityVideoshowDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_videoshow_details layout; the generic
    // result is cast to this type.
    return (ActivityVideoshowDetailsBinding)bind(component, view, R.layout.activity_videoshow_details);
  }
}
