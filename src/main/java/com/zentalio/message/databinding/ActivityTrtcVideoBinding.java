/*
 * Holds typed references to the views of the activity_trtc_video layout, plus one bindable
 * activity variable, and offers static factories that inflate or bind that layout. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_trtc_video.
 * The concrete subclass finds the views, hands them to the protected constructor and implements
 * setActivity, which is where the click listeners get attached. The fields are final and assigned
 * once, so the view references stay fixed for the life of the binding.
 */
package com.zentalio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tormeria.beauty.views.TormeRiaBeautyControl;
import com.zentalio.common.widget.giftPlayer.GiftVideoView;
import com.zentalio.message.R;
import com.zentalio.message.ui.call.TRTCVideoCallActivity;
import com.tencent.liteav.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActivityTrtcVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCall;

  @NonNull
  public final ConstraintLayout clMatching;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final GiftVideoView giftVideoView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivMatching;

  @NonNull
  public final RoundedImageView ivMyHead;

  @NonNull
  public final RoundedImageView ivOtherHead;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TormeRiaBeautyControl tormeRiaBeautyControl;

  @NonNull
  public final RoundedImageView r1;

  @NonNull
  public final RoundedImageView r2;

  @NonNull
  public final RoundedImageView r3;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TRTCVideoLayoutManager tRTCVideoLayoutManager;

  @NonNull
  public final TXCloudVideoView tXCloudVideoView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvBeautyMatching;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCloseCamera;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvHangup;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRecharge1;

  @NonNull
  public final TextView tvRemainingDuration;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvSwitchCamera;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaiting;

  @NonNull
  public final View viewCenter;

  /**
   * Current activity variable, written by the subclass's setActivity and read back by getActivity;
   * it stays null until that setter runs, or after it is given null.
   */
  @Bindable
  protected TRTCVideoCallActivity mActivity;

  /**
   * Each view argument must already be found in the inflated tree, because the fields are final
   * and are assigned only here, in the same order as the parameters.
   */
  protected ActivityTrtcVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCall, ConstraintLayout clMatching, ConstraintLayout clVideo,
      GiftVideoView giftVideoView, RoundedImageView ivCover, ImageView ivDefault,
      ImageView ivHangup, ImageView ivMatching, RoundedImageView ivMyHead,
      RoundedImageView ivOtherHead, ImageView ivRight, LinearLayout llFree, LinearLayout llMenu,
      LinearLayout llPrice, LinearLayout llTime, TormeRiaBeautyControl tormeRiaBeautyControl,
      RoundedImageView r1, RoundedImageView r2, RoundedImageView r3, View statusBar,
      TRTCVideoLayoutManager tRTCVideoLayoutManager, TXCloudVideoView tXCloudVideoView,
      Toolbar toolbar, TextView tvBalance, TextView tvBeauty, TextView tvBeautyMatching,
      TextView tvCamera, TextView tvCard, TextView tvCloseCamera, TextView tvFree, TextView tvGift,
      TextView tvHangup, TextView tvMic, TextView tvPrice, TextView tvRecharge,
      TextView tvRecharge1, TextView tvRemainingDuration, TextView tvSpeaker,
      TextView tvSwitchCamera, TextView tvTime, TextView tvTitle, TextView tvWaiting,
      View viewCenter) {
    // _localFieldCount sizes the base class's table of observed fields; the implementation passes
    // 0 because this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCall = clCall;
    this.clMatching = clMatching;
    this.clVideo = clVideo;
    this.giftVideoView = giftVideoView;
    this.ivCover = ivCover;
    this.ivDefault = ivDefault;
    this.ivHangup = ivHangup;
    this.ivMatching = ivMatching;
    this.ivMyHead = ivMyHead;
    this.ivOtherHead = ivOtherHead;
    this.ivRight = ivRight;
    this.llFree = llFree;
    this.llMenu = llMenu;
    this.llPrice = llPrice;
    this.llTime = llTime;
    this.tormeRiaBeautyControl = tormeRiaBeautyControl;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.statusBar = statusBar;
    this.tRTCVideoLayoutManager = tRTCVideoLayoutManager;
    this.tXCloudVideoView = tXCloudVideoView;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvBeauty = tvBeauty;
    this.tvBeautyMatching = tvBeautyMatching;
    this.tvCamera = tvCamera;
    this.tvCard = tvCard;
    this.tvCloseCamera = tvCloseCamera;
    this.tvFree = tvFree;
    this.tvGift = tvGift;
    this.tvHangup = tvHangup;
    this.tvMic = tvMic;
    this.tvPrice = tvPrice;
    this.tvRecharge = tvRecharge;
    this.tvRecharge1 = tvRecharge1;
    this.tvRemainingDuration = tvRemainingDuration;
    this.tvSpeaker = tvSpeaker;
    this.tvSwitchCamera = tvSwitchCamera;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWaiting = tvWaiting;
    this.viewCenter = viewCenter;
  }

  /**
   * Left to the subclass so that storing the activity also marks it dirty and schedules a rebind;
   * writing mActivity directly would skip attaching the click listeners.
   */
  public abstract void setActivity(@Nullable TRTCVideoCallActivity activity);

  /**
   * Returns the last value given to setActivity, which may be null.
   */
  @Nullable
  public TRTCVideoCallActivity getActivity() {
    return mActivity;
  }

  /**
   * Inflates without a parent, supplying DataBindingUtil's default component (null unless one was
   * registered) and delegating to the two-argument overload.
   */
  @NonNull
  public static ActivityTrtcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrtcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and the caller must
    // attach it, for example through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityTrtcVideoBinding>inflateInternal(inflater, R.layout.activity_trtc_video, null, false, component);
  }

  /**
   * Inflating against a parent lets the root take that parent's layout parameters; pass
   * attachToRoot true only if the parent should receive the view right away.
   */
  @NonNull
  public static ActivityTrtcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrtcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrtcVideoBinding>inflateInternal(inflater, R.layout.activity_trtc_video, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component and delegating to
   * the two-argument form.
   */
  public static ActivityTrtcVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrtcVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the layout id through the data binding mapper;
    // the cast relies on that lookup producing this class or a subclass for
    // R.layout.activity_trtc_video.
    return (ActivityTrtcVideoBinding)bind(component, view, R.layout.activity_trtc_video);
  }
}
