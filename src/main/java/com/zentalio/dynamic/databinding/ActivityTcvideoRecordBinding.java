/*
 * Declares typed handles for the video recording layout's views, including the included toolbar's
 * binding, plus the static entry points that inflate or bind activity_tcvideo_record. Every
 * inflate and bind overload ends in the framework's inflateInternal or bind call, which produces
 * the concrete subclass. That subclass passes the views into the protected constructor, which
 * keeps them in final fields. It also implements setActivity, which fills the mActivity field that
 * getActivity returns.
 */
package com.zentalio.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aiyaapp.aiya.AYPreviewView;
import com.tormeria.beauty.views.TormeRiaBeautyControl;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.videorecord.MyRecordButton;
import com.zentalio.common.widget.videorecord.RecordProgressView;
import com.zentalio.dynamic.R;
import com.zentalio.dynamic.ui.video_show.TCVideoRecordActivity;

public abstract class ActivityTcvideoRecordBinding extends ViewDataBinding {
  @NonNull
  public final TormeRiaBeautyControl beautyMhui;

  @NonNull
  public final ImageView ivBeauty;

  @NonNull
  public final LinearLayout layRecordBottom;

  @NonNull
  public final RelativeLayout layoutBeauty;

  @NonNull
  public final AYPreviewView preview;

  @NonNull
  public final MyRecordButton recordButton;

  @NonNull
  public final TextView recordProgressTime;

  @NonNull
  public final RecordProgressView recordProgressView;

  /**
   * This is the binding object of the included toolbar layout, not a view; the toolbar's views are
   * reached through it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvNextVr;

  @NonNull
  public final TextView tvPhotoStateVr;

  /**
   * Stays null until setActivity is called on the concrete binding.
   */
  @Bindable
  protected TCVideoRecordActivity mActivity;

  /**
   * The views arrive already cast by the subclass and are stored as given. _localFieldCount goes
   * to the base class as the number of observed slots.
   */
  protected ActivityTcvideoRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TormeRiaBeautyControl beautyMhui, ImageView ivBeauty,
      LinearLayout layRecordBottom, RelativeLayout layoutBeauty, AYPreviewView preview,
      MyRecordButton recordButton, TextView recordProgressTime, RecordProgressView recordProgressView,
      LayoutCommonToolbarBinding toolbarLayout, TextView tvBeauty, TextView tvNextVr,
      TextView tvPhotoStateVr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beautyMhui = beautyMhui;
    this.ivBeauty = ivBeauty;
    this.layRecordBottom = layRecordBottom;
    this.layoutBeauty = layoutBeauty;
    this.preview = preview;
    this.recordButton = recordButton;
    this.recordProgressTime = recordProgressTime;
    this.recordProgressView = recordProgressView;
    this.toolbarLayout = toolbarLayout;
    this.tvBeauty = tvBeauty;
    this.tvNextVr = tvNextVr;
    this.tvPhotoStateVr = tvPhotoStateVr;
  }

  /**
   * Declared here and implemented by the concrete binding; getActivity returns whatever that
   * implementation stored.
   */
  public abstract void setActivity(@Nullable TCVideoRecordActivity activity);

  @Nullable
  public TCVideoRecordActivity getActivity() {
    return mActivity;
  }

  /**
   * Default-component overload. With attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityTcvideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTcvideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTcvideoRecordBinding>inflateInternal(inflater, R.layout.activity_tcvideo_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityTcvideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTcvideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTcvideoRecordBinding>inflateInternal(inflater, R.layout.activity_tcvideo_record, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_tcvideo_record, and uses the default component.
   */
  public static ActivityTcvideoRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result for the given component to this type.
   */
  @Deprecated
  public static ActivityTcvideoRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTcvideoRecordBinding)bind(component, view, R.layout.activity_tcvideo_record);
  }
}
