/*
 * Exposes the views of the audio-call screen layout as final, non-null fields, together with a
 * bindable TRTCAudioCallActivity reference. Callers get an instance through the static inflate
 * overloads, which build a new tree from R.layout.activity_trtc_audio, or through bind, which
 * attaches to a tree already inflated. Both go through ViewDataBinding and return the concrete
 * subclass. That subclass fills every field in its constructor and implements setActivity, which
 * also wires click handling for seven of these views.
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
import com.zentalio.common.widget.giftPlayer.GiftVideoView;
import com.zentalio.message.R;
import com.zentalio.message.ui.call.TRTCAudioCallActivity;

public abstract class ActivityTrtcAudioBinding extends ViewDataBinding {
  /**
   * These layouts and most views below are only located and exposed for direct access, and the
   * binding itself never changes them.
   */
  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final ConstraintLayout clCall;

  @NonNull
  public final ConstraintLayout clMatching;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final GiftVideoView giftVideoView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivDefault;

  /**
   * This is one of seven views, together with tvGift, tvHangup, tvMic, tvRecharge, tvRecharge1 and
   * tvSpeaker, that the implementation wires to the activity's click method. All the other fields
   * receive nothing from the binding.
   */
  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivMatching;

  @NonNull
  public final RoundedImageView ivMyHead;

  @NonNull
  public final RoundedImageView ivOtherHead;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RoundedImageView r1;

  @NonNull
  public final RoundedImageView r2;

  @NonNull
  public final RoundedImageView r3;

  @NonNull
  public final View statusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvChatTip;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvHangup;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvName;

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
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeFen;

  @NonNull
  public final TextView tvTimeHou;

  @NonNull
  public final TextView tvTimeMao;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCenter;

  /**
   * The implementation's executeBindings reads it to give the shared click listener its target,
   * and it stays null until setActivity runs.
   */
  @Bindable
  protected TRTCAudioCallActivity mActivity;

  /**
   * The parameter order must match the order in which the implementation passes its slot entries.
   * Swapping two views of the same type would still compile but would assign the wrong view.
   */
  protected ActivityTrtcAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAudio, ConstraintLayout clCall, ConstraintLayout clMatching,
      ConstraintLayout clMenu, GiftVideoView giftVideoView, RoundedImageView ivCover,
      ImageView ivDefault, ImageView ivHangup, RoundedImageView ivHead, ImageView ivMatching,
      RoundedImageView ivMyHead, RoundedImageView ivOtherHead, ImageView ivRight, ImageView ivUser,
      LinearLayout llFree, LinearLayout llPrice, LinearLayout llTime, RoundedImageView r1,
      RoundedImageView r2, RoundedImageView r3, View statusBar, Toolbar toolbar, TextView tvBalance,
      TextView tvCard, TextView tvChatTip, TextView tvFree, TextView tvGift, TextView tvHangup, TextView tvMic,
      TextView tvName, TextView tvPrice, TextView tvRecharge, TextView tvRecharge1,
      TextView tvRemainingDuration, TextView tvSpeaker, TextView tvTime, TextView tvTimeFen, TextView tvTimeHou,
      TextView tvTimeMao, TextView tvTitle,
      View viewCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAudio = clAudio;
    this.clCall = clCall;
    this.clMatching = clMatching;
    this.clMenu = clMenu;
    this.giftVideoView = giftVideoView;
    this.ivCover = ivCover;
    this.ivDefault = ivDefault;
    this.ivHangup = ivHangup;
    this.ivHead = ivHead;
    this.ivMatching = ivMatching;
    this.ivMyHead = ivMyHead;
    this.ivOtherHead = ivOtherHead;
    this.ivRight = ivRight;
    this.ivUser = ivUser;
    this.llFree = llFree;
    this.llPrice = llPrice;
    this.llTime = llTime;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvCard = tvCard;
    this.tvChatTip = tvChatTip;
    this.tvFree = tvFree;
    this.tvGift = tvGift;
    this.tvHangup = tvHangup;
    this.tvMic = tvMic;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRecharge = tvRecharge;
    this.tvRecharge1 = tvRecharge1;
    this.tvRemainingDuration = tvRemainingDuration;
    this.tvSpeaker = tvSpeaker;
    this.tvTime = tvTime;
    this.tvTimeFen = tvTimeFen;
    this.tvTimeHou = tvTimeHou;
    this.tvTimeMao = tvTimeMao;
    this.tvTitle = tvTitle;
    this.viewCenter = viewCenter;
  }

  /**
   * The implementation stores the activity, marks it dirty and schedules a rebind that reattaches
   * the click listeners.
   */
  public abstract void setActivity(@Nullable TRTCAudioCallActivity activity);

  @Nullable
  public TRTCAudioCallActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityTrtcAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrtcAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters, as
    // with LayoutInflater.
    return ViewDataBinding.<ActivityTrtcAudioBinding>inflateInternal(inflater, R.layout.activity_trtc_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrtcAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrtcAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the tree with no parent and unattached.
    return ViewDataBinding.<ActivityTrtcAudioBinding>inflateInternal(inflater, R.layout.activity_trtc_audio, null, false, component);
  }

  public static ActivityTrtcAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrtcAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_trtc_audio, and the result is cast to this type.
    return (ActivityTrtcAudioBinding)bind(component, view, R.layout.activity_trtc_audio);
  }
}
