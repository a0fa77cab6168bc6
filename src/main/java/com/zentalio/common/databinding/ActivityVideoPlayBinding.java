/*
 * Gives typed access to the views of the activity_video_play layout, to an included toolbar
 * binding and to one VideoPlayActivity variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_video_play. The
 * library returns the concrete subclass, which fills the final view fields through the protected
 * constructor. The activity variable is written only by subclasses through setActivity and read
 * back through getActivity.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zentalio.common.R;
import com.zentalio.common.ui.VideoPlayActivity;

/**
 * Binding for activity_video_play: the player view, its seek bar and the played/total time labels.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView playAllTime;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TXCloudVideoView tXCloudVideoView;

  /**
   * Binding of the included toolbar layout rather than a plain view; the toolbar's own views are
   * reached through its fields.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @Bindable
  protected VideoPlayActivity mActivity;

  /**
   * Receives views that the subclass has already located in the inflated tree and keeps them;
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView playAllTime, TextView playTime, SeekBar seekbar, TXCloudVideoView tXCloudVideoView, LayoutCommonToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playAllTime = playAllTime;
    this.playTime = playTime;
    this.seekbar = seekbar;
    this.tXCloudVideoView = tXCloudVideoView;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setActivity(@Nullable VideoPlayActivity activity);

  @Nullable
  public VideoPlayActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component registered through DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated detached from any parent.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_video_play layout.
    return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
  }
}
