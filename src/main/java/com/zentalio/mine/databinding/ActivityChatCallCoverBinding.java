/*
 * Gives typed access to the activity_chat_call_cover layout: three image views, one of them a
 * RoundedImageView, a LinearLayout, a CircleProgressBar, a TXCloudVideoView, a TextView and the
 * included toolbar binding, plus a bindable ChatCallCoverActivity. The inflate and bind factories
 * pass this layout's resource id to ViewDataBinding, and the subclass fills the fields in its
 * constructor and supplies setActivity.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.CircleProgressBar;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.chatSettings.ChatCallCoverActivity;

public abstract class ActivityChatCallCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundedImageView ivVideo;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final TXCloudVideoView tXCloudVideoView;

  /**
   * Holds the included toolbar's binding rather than a view; its own views are reached through it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvUpload;

  /**
   * When set, the subclass routes taps on ivDelete, ivPlay and tvUpload to this object's click
   * method; while null, those views get no click handler.
   */
  @Bindable
  protected ChatCallCoverActivity mActivity;

  /**
   * Parameters are in alphabetical field order, which the subclass matches by passing its array
   * slots in the same sequence.
   */
  protected ActivityChatCallCoverBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete, ImageView ivPlay, RoundedImageView ivVideo, LinearLayout llProgress, CircleProgressBar progressBar, TXCloudVideoView tXCloudVideoView, LayoutCommonToolbarBinding toolbarLayout, TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.tXCloudVideoView = tXCloudVideoView;
    this.toolbarLayout = toolbarLayout;
    this.tvUpload = tvUpload;
  }

  public abstract void setActivity(@Nullable ChatCallCoverActivity activity);

  @Nullable
  public ChatCallCoverActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityChatCallCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatCallCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null component lets custom binding adapters handle this layout's expressions.
    return ViewDataBinding.<ActivityChatCallCoverBinding>inflateInternal(inflater, R.layout.activity_chat_call_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatCallCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatCallCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view.
    return ViewDataBinding.<ActivityChatCallCoverBinding>inflateInternal(inflater, R.layout.activity_chat_call_cover, null, false, component);
  }

  public static ActivityChatCallCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatCallCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree of this layout instead of inflating a new one.
    return (ActivityChatCallCoverBinding)bind(component, view, R.layout.activity_chat_call_cover);
  }
}
