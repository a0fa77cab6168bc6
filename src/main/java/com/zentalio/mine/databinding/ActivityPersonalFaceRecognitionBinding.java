/*
 * Declares the view fields and the activity variable for the face recognition layout, plus static
 * inflate and bind factories that all route through ViewDataBinding with
 * R.layout.activity_personal_face_recognition. The overloads without a component supply
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one
 * explicitly. Because this class is abstract, every object returned is a subclass instance that
 * implements setActivity and applies the bindings.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.personalData.PersonalFaceRecognitionActivity;

public abstract class ActivityPersonalFaceRecognitionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTip;

  /**
   * Read by the subclass when it binds; it is assigned only through setActivity, and getActivity
   * returns it as is, null included.
   */
  @Bindable
  protected PersonalFaceRecognitionActivity mActivity;

  /**
   * Views arrive already cast from the mapped slots; this class only stores them and leaves tag
   * handling and rebinding to the subclass.
   */
  protected ActivityPersonalFaceRecognitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, RoundedImageView ivCover,
      LayoutCommonToolbarBinding toolbarLayout, TextView tvStart, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.ivCover = ivCover;
    this.toolbarLayout = toolbarLayout;
    this.tvStart = tvStart;
    this.tvTip = tvTip;
  }

  public abstract void setActivity(@Nullable PersonalFaceRecognitionActivity activity);

  @Nullable
  public PersonalFaceRecognitionActivity getActivity() {
    return mActivity;
  }

  /**
   * No component is given, so DataBindingUtil's default component is used.
   */
  @NonNull
  public static ActivityPersonalFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalFaceRecognitionBinding>inflateInternal(inflater, R.layout.activity_personal_face_recognition, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ActivityPersonalFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalFaceRecognitionBinding>inflateInternal(inflater, R.layout.activity_personal_face_recognition, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_personal_face_recognition instead of inflating a
   * new one.
   */
  public static ActivityPersonalFaceRecognitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalFaceRecognitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPersonalFaceRecognitionBinding)bind(component, view, R.layout.activity_personal_face_recognition);
  }
}
