/*
 * Gives typed access to the voice-greeting layout, R.layout.activity_greetings_audio. It holds
 * record, play and delete image buttons, a time label, a tip label, a GiftVideoView, and the
 * shared toolbar as a nested binding. The inflate overloads create a new tree, and the bind
 * overloads wrap an existing one. Overloads without a component use DataBindingUtil's default
 * component. The GreetingsVoiceActivity that receives clicks is kept in mActivity and set through
 * setActivity, which the Impl subclass implements.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.giftPlayer.GiftVideoView;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.chatSettings.GreetingsVoiceActivity;

public abstract class ActivityGreetingsAudioBinding extends ViewDataBinding {
  @NonNull
  public final GiftVideoView giftVideoView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip1;

  /**
   * Bindable variable "activity". It is null until setActivity is called, and getActivity returns
   * the stored value unchanged.
   */
  @Bindable
  protected GreetingsVoiceActivity mActivity;

  /**
   * Views arrive already located and cast by the subclass in this order; _localFieldCount is the
   * number of observed fields.
   */
  protected ActivityGreetingsAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, GiftVideoView giftVideoView, ImageView ivDelete, ImageView ivPlay, ImageView ivRecord, LayoutCommonToolbarBinding toolbarLayout, TextView tvTime, TextView tvTip1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftVideoView = giftVideoView;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.ivRecord = ivRecord;
    this.toolbarLayout = toolbarLayout;
    this.tvTime = tvTime;
    this.tvTip1 = tvTip1;
  }

  public abstract void setActivity(@Nullable GreetingsVoiceActivity activity);

  @Nullable
  public GreetingsVoiceActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityGreetingsAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreetingsAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityGreetingsAudioBinding>inflateInternal(inflater, R.layout.activity_greetings_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGreetingsAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreetingsAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<ActivityGreetingsAudioBinding>inflateInternal(inflater, R.layout.activity_greetings_audio, null, false, component);
  }

  public static ActivityGreetingsAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGreetingsAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_greetings_audio tree; the base result is cast to
    // this type.
    return (ActivityGreetingsAudioBinding)bind(component, view, R.layout.activity_greetings_audio);
  }
}
