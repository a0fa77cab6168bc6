/*
 * Declares typed view handles for the video publish layout, plus the entry points that inflate or
 * bind it. Each static inflate or bind overload ends in the framework's inflateInternal or bind
 * call with R.layout.activity_publish_dynamic_video, which yields the concrete binding subclass.
 * That subclass passes every view into the protected constructor, which stores them in final
 * fields, and it implements setActivity. The activity held in mActivity is the variable that the
 * layout's click expressions read.
 */
package com.zentalio.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.dynamic.R;
import com.zentalio.dynamic.ui.publish.PublishDynamicVideoActivity;

public abstract class ActivityPublishDynamicVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RoundedImageView ivVideo;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAt;

  @NonNull
  public final LinearLayout llTopic;

  /**
   * This is the binding of the included toolbar layout, not a plain view; the toolbar's own views
   * are reached through this object.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final View viewAddress;

  @NonNull
  public final View viewAt;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTopic;

  /**
   * Written by the subclass's setActivity and read during its binding pass; it stays null until
   * set.
   */
  @Bindable
  protected PublishDynamicVideoActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass tracks. The view
   * arguments arrive already cast from the subclass's bindings array and are stored unchanged.
   */
  protected ActivityPublishDynamicVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clCover,
      ConstraintLayout clVideo, EditText etContent, RoundedImageView ivCover,
      RoundedImageView ivVideo, LinearLayout llAddress, LinearLayout llAt, LinearLayout llTopic,
      LayoutCommonToolbarBinding toolbarLayout, TextView tvAddress, TextView tvAt,
      TextView tvPublish, TextView tvSaveDraft, TextView tvTopic, View viewAddress, View viewAt,
      View viewBottom, View viewTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clCover = clCover;
    this.clVideo = clVideo;
    this.etContent = etContent;
    this.ivCover = ivCover;
    this.ivVideo = ivVideo;
    this.llAddress = llAddress;
    this.llAt = llAt;
    this.llTopic = llTopic;
    this.toolbarLayout = toolbarLayout;
    this.tvAddress = tvAddress;
    this.tvAt = tvAt;
    this.tvPublish = tvPublish;
    this.tvSaveDraft = tvSaveDraft;
    this.tvTopic = tvTopic;
    this.viewAddress = viewAddress;
    this.viewAt = viewAt;
    this.viewBottom = viewBottom;
    this.viewTopic = viewTopic;
  }

  /**
   * The implementation stores the activity and schedules a rebind, so the click listeners follow
   * the new value.
   */
  public abstract void setActivity(@Nullable PublishDynamicVideoActivity activity);

  @Nullable
  public PublishDynamicVideoActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * parameters, following the usual LayoutInflater rule.
   */
  @NonNull
  public static ActivityPublishDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishDynamicVideoBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic_video, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityPublishDynamicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishDynamicVideoBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic_video, null, false, component);
  }

  /**
   * Expects the root of a view inflated from activity_publish_dynamic_video, and uses the default
   * component.
   */
  public static ActivityPublishDynamicVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind call with the given component to this type.
   */
  @Deprecated
  public static ActivityPublishDynamicVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPublishDynamicVideoBinding)bind(component, view, R.layout.activity_publish_dynamic_video);
  }
}
