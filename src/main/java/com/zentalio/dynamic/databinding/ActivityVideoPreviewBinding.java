/*
 * Declares the typed view holder for the video preview screen: a cloud video view, the included
 * toolbar's binding and a bindable activity reference. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with the activity_video_preview layout id, and a
 * concrete subclass fills the fields through the protected constructor.
 */
package com.zentalio.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.dynamic.R;
import com.zentalio.dynamic.ui.publish.VideoPreviewActivity;

/**
 * Binding for activity_video_preview; its activity variable is stored only.
 */
public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TXCloudVideoView tXCloudVideoView;

  /**
   * A nested binding object for the included toolbar, not a View; its views are reached through
   * it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  /**
   * Returned by getActivity and written only by the subclass's setActivity.
   */
  @Bindable
  protected VideoPreviewActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks;
   * the Impl passes 1 for the toolbar binding.
   */
  protected ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TXCloudVideoView tXCloudVideoView, LayoutCommonToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tXCloudVideoView = tXCloudVideoView;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setActivity(@Nullable VideoPreviewActivity activity);

  @Nullable
  public VideoPreviewActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the component registered through DataBindingUtil,
    // so both give the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout_ attributes are not applied and the
    // caller must add the view itself.
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, null, false, component);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from activity_video_preview; the cast narrows
    // the generic bind result to this type.
    return (ActivityVideoPreviewBinding)bind(component, view, R.layout.activity_video_preview);
  }
}
