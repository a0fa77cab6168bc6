/*
 * Holds typed references to the three views of the audio-play dialog layout: a GiftVideoView and
 * two ImageViews, one named ivClose and one named ivPlay. The protected constructor assigns them
 * once. The static inflate and bind overloads supply R.layout.dialog_audio_play and the default
 * DataBindingComponent, then hand off to inflateInternal or the base bind.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;
import com.zentalio.common.widget.giftPlayer.GiftVideoView;

public abstract class DialogAudioPlayBinding extends ViewDataBinding {
  @NonNull
  public final GiftVideoView giftVideoView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlay;

  /**
   * The views are passed in alphabetical field order (giftVideoView, ivClose, ivPlay), and a
   * subclass must keep that order.
   */
  protected DialogAudioPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GiftVideoView giftVideoView, ImageView ivClose, ImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftVideoView = giftVideoView;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
  }

  @NonNull
  public static DialogAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This fills in the default component and forwards to the four-argument overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when root is given and attachToRoot is true.
    return ViewDataBinding.<DialogAudioPlayBinding>inflateInternal(inflater, R.layout.dialog_audio_play, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view.
    return ViewDataBinding.<DialogAudioPlayBinding>inflateInternal(inflater, R.layout.dialog_audio_play, null, false, component);
  }

  public static DialogAudioPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAudioPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns for dialog_audio_play.
    return (DialogAudioPlayBinding)bind(component, view, R.layout.dialog_audio_play);
  }
}
