/*
 * Abstract binding for the activity_photo_view layout, exposing its photo view, its included
 * toolbar binding and its original-image button as final fields, plus a bindable activity
 * variable. Every inflate overload ends in inflateInternal with the layout id, and bind casts the
 * result of the base bind for that id. setActivity is left to a subclass such as
 * ActivityPhotoViewBindingImpl.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoViewActivity;

public abstract class ActivityPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView viewOriginalBtn;

  /**
   * Set only through the subclass's setActivity; getActivity returns it as it is, which is null
   * until then.
   */
  @Bindable
  protected PhotoViewActivity mActivity;

  protected ActivityPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView, LayoutCommonToolbarBinding toolbarLayout, TextView viewOriginalBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.toolbarLayout = toolbarLayout;
    this.viewOriginalBtn = viewOriginalBtn;
  }

  public abstract void setActivity(@Nullable PhotoViewActivity activity);

  @Nullable
  public PhotoViewActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry points pass the default binding component on to the overloads that
    // take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoViewBinding>inflateInternal(inflater, R.layout.activity_photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityPhotoViewBinding>inflateInternal(inflater, R.layout.activity_photo_view, null, false, component);
  }

  public static ActivityPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ActivityPhotoViewBinding)bind(component, view, R.layout.activity_photo_view);
  }
}
