/*
 * Abstract binding for the face-recognition layout. It exposes the cover image, the start TextView
 * and the included toolbar binding, and holds the bindable activity variable. Each static factory
 * inflates or binds R.layout.activity_personal_real_people_face_recognition through
 * ViewDataBinding, and a subclass implements setActivity.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.ui.personalData.PersonalRealPeopleFaceRecognitionActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;

/**
 * Binding for the activity_personal_real_people_face_recognition layout; fields are the views with ids, filled once in the constructor.
 */
public abstract class ActivityPersonalRealPeopleFaceRecognitionBinding extends ViewDataBinding {
  /**
   * A RoundedImageView from the makeramen library, not a plain ImageView.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvStart;

  @Bindable
  protected PersonalRealPeopleFaceRecognitionActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks.
   */
  protected ActivityPersonalRealPeopleFaceRecognitionBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivCover, LayoutCommonToolbarBinding toolbarLayout, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.toolbarLayout = toolbarLayout;
    this.tvStart = tvStart;
  }

  /**
   * Left to the subclass, which decides whether setting the activity marks anything dirty.
   */
  public abstract void setActivity(@Nullable PersonalRealPeopleFaceRecognitionActivity activity);

  @Nullable
  public PersonalRealPeopleFaceRecognitionActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPersonalRealPeopleFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalRealPeopleFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; component may be null.
    return ViewDataBinding.<ActivityPersonalRealPeopleFaceRecognitionBinding>inflateInternal(inflater, R.layout.activity_personal_real_people_face_recognition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalRealPeopleFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalRealPeopleFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for the parent and attach flag.
    return ViewDataBinding.<ActivityPersonalRealPeopleFaceRecognitionBinding>inflateInternal(inflater, R.layout.activity_personal_real_people_face_recognition, null, false, component);
  }

  /**
   * Uses the default component to bind a view that is already inflated.
   */
  public static ActivityPersonalRealPeopleFaceRecognitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalRealPeopleFaceRecognitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, since the base bind result is cast to this type.
    return (ActivityPersonalRealPeopleFaceRecognitionBinding)bind(component, view, R.layout.activity_personal_real_people_face_recognition);
  }
}
