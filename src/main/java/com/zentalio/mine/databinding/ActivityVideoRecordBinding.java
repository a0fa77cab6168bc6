/*
 * Typed access to the views of the activity_video_record layout and to the VideoRecordActivity
 * variable bound to it. Static inflate overloads build the tree and bind overloads wrap one that
 * already exists. Every path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_video_record. The fields are final and assigned once, in the protected
 * constructor called by the concrete subclass. The subclass also implements setActivity, which
 * writes mActivity for getActivity to return.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormeria.beauty.views.TormeRiaBeautyControl;
import com.zentalio.common.widget.beauty.DrawableTextView;
import com.zentalio.common.widget.beauty.RecordProgressView;
import com.zentalio.common.widget.beauty.VideoRecordBtnView;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.VideoRecordActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActivityVideoRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final DrawableTextView btnBeauty;

  @NonNull
  public final DrawableTextView btnCamera;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final DrawableTextView btnNext;

  @NonNull
  public final FrameLayout btnStartRecord;

  @NonNull
  public final RelativeLayout group1;

  @NonNull
  public final RelativeLayout group2;

  @NonNull
  public final LinearLayout group4;

  @NonNull
  public final TormeRiaBeautyControl tormeRiaBeautyControl;

  @NonNull
  public final VideoRecordBtnView recordBtnView;

  @NonNull
  public final RecordProgressView recordProgressView;

  @NonNull
  public final View recordView;

  /**
   * This field is the layout's top RelativeLayout, taken from slot 0 by the subclass. It is not
   * the ViewGroup parameter named root in the inflate overloads, which is the parent to attach to.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView time;

  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Null until setActivity is called; the shown subclass only assigns it.
   */
  @Bindable
  protected VideoRecordActivity mActivity;

  /**
   * The subclass passes 0 as _localFieldCount because this layout has no observed children.
   * Parameters are matched by position, and btnBeauty, btnCamera and btnNext share one type, so
   * reordering them compiles but swaps the views.
   */
  protected ActivityVideoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, DrawableTextView btnBeauty, DrawableTextView btnCamera,
      ImageView btnDelete, DrawableTextView btnNext, FrameLayout btnStartRecord,
      RelativeLayout group1, RelativeLayout group2, LinearLayout group4,
      TormeRiaBeautyControl tormeRiaBeautyControl, VideoRecordBtnView recordBtnView,
      RecordProgressView recordProgressView, View recordView, RelativeLayout root, TextView time,
      TXCloudVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnBeauty = btnBeauty;
    this.btnCamera = btnCamera;
    this.btnDelete = btnDelete;
    this.btnNext = btnNext;
    this.btnStartRecord = btnStartRecord;
    this.group1 = group1;
    this.group2 = group2;
    this.group4 = group4;
    this.tormeRiaBeautyControl = tormeRiaBeautyControl;
    this.recordBtnView = recordBtnView;
    this.recordProgressView = recordProgressView;
    this.recordView = recordView;
    this.root = root;
    this.time = time;
    this.videoView = videoView;
  }

  /**
   * Implemented by the subclass; the shown implementation stores the argument and nothing else.
   */
  public abstract void setActivity(@Nullable VideoRecordActivity activity);

  @Nullable
  public VideoRecordActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the new tree is added to
    // root before being returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating overload ends here. A non-null root supplies layout parameters for the top
    // RelativeLayout.
    return ViewDataBinding.<ActivityVideoRecordBinding>inflateInternal(inflater, R.layout.activity_video_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the tree detached, without parent layout parameters.
    return ViewDataBinding.<ActivityVideoRecordBinding>inflateInternal(inflater, R.layout.activity_video_record, null, false, component);
  }

  public static ActivityVideoRecordBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_video_record, the layout id passed
    // here.
    return (ActivityVideoRecordBinding)bind(component, view, R.layout.activity_video_record);
  }
}
