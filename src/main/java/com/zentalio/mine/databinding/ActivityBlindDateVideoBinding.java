/*
 * Data-binding base for the activity_blind_date_video layout. It keeps final references to the
 * layout's views and to the toolbar's nested binding, plus one bindable activity variable. The
 * static inflate and bind factories all route to ViewDataBinding with this layout id. A subclass
 * such as ActivityBlindDateVideoBindingImpl implements setActivity and resolves the views.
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
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.CircleProgressBar;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.personalData.PersonalDataVideoActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActivityBlindDateVideoBinding extends ViewDataBinding {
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
   * Holds the nested binding object for the included toolbar layout, not a plain view, so callers
   * reach the toolbar's views through it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvTipTip;

  @NonNull
  public final TextView tvUpload;

  /**
   * Written only through the subclass's setActivity and returned by getActivity. The subclass
   * reads it during each binding pass to route clicks to the activity.
   */
  @Bindable
  protected PersonalDataVideoActivity mActivity;

  /**
   * The subclass passes views it has already resolved from its bindings array. _localFieldCount
   * tells the base class how many locally observed fields to track;
   * ActivityBlindDateVideoBindingImpl passes 1, for the toolbar binding.
   */
  protected ActivityBlindDateVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivPlay, RoundedImageView ivVideo, LinearLayout llProgress,
      CircleProgressBar progressBar, TXCloudVideoView tXCloudVideoView,
      LayoutCommonToolbarBinding toolbarLayout, TextView tvTipTip, TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.tXCloudVideoView = tXCloudVideoView;
    this.toolbarLayout = toolbarLayout;
    this.tvTipTip = tvTipTip;
    this.tvUpload = tvUpload;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind along with storing the
   * value.
   */
  public abstract void setActivity(@Nullable PersonalDataVideoActivity activity);

  @Nullable
  public PersonalDataVideoActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default binding component, so callers don't have to supply one.
   */
  @NonNull
  public static ActivityBlindDateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_blind_date_video into root when attachToRoot is
   * true. It returns the binding created for that layout.
   */
  @NonNull
  @Deprecated
  public static ActivityBlindDateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlindDateVideoBinding>inflateInternal(inflater, R.layout.activity_blind_date_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlindDateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  @Deprecated
  public static ActivityBlindDateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBlindDateVideoBinding>inflateInternal(inflater, R.layout.activity_blind_date_video, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ActivityBlindDateVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlindDateVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if view was inflated from activity_blind_date_video, since the layout id
    // picks the binding class.
    return (ActivityBlindDateVideoBinding)bind(component, view, R.layout.activity_blind_date_video);
  }
}
