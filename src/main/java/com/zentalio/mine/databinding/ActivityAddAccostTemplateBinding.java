/*
 * Exposes the views of the activity_add_accost_template layout as typed final fields and holds the
 * AddAccostTemplateActivity that receives the layout's clicks. Callers get an instance from one of
 * the static inflate or bind methods. Each of those methods ends in a ViewDataBinding helper keyed
 * by this layout's resource id, and that helper returns the concrete subclass. The subclass fills
 * these fields and implements setActivity. The toolbar field holds the nested binding of an
 * included layout rather than a plain view.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.chatSettings.AddAccostTemplateActivity;

public abstract class ActivityAddAccostTemplateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSayHi;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeleteAudio;

  @NonNull
  public final ImageView ivPictureAdd;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAudioTip;

  @NonNull
  public final TextView tvDuration;

  /**
   * Marked Bindable so that setActivity can announce changes under BR.activity. It stays null
   * until setActivity runs, and getActivity returns it as it is.
   */
  @Bindable
  protected AddAccostTemplateActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observed slots to track. The view arguments
   * arrive already cast by the concrete subclass and are stored in the final fields.
   */
  protected ActivityAddAccostTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSayHi, ImageView ivAudio, RoundedImageView ivCover, ImageView ivDelete, ImageView ivDeleteAudio, ImageView ivPictureAdd, LinearLayout llAudio, LinearLayout llBottom, LayoutCommonToolbarBinding toolbarLayout, TextView tvAdd, TextView tvAudioTip, TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSayHi = etSayHi;
    this.ivAudio = ivAudio;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivDeleteAudio = ivDeleteAudio;
    this.ivPictureAdd = ivPictureAdd;
    this.llAudio = llAudio;
    this.llBottom = llBottom;
    this.toolbarLayout = toolbarLayout;
    this.tvAdd = tvAdd;
    this.tvAudioTip = tvAudioTip;
    this.tvDuration = tvDuration;
  }

  public abstract void setActivity(@Nullable AddAccostTemplateActivity activity);

  @Nullable
  public AddAccostTemplateActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated root is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAddAccostTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAccostTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAccostTemplateBinding>inflateInternal(inflater, R.layout.activity_add_accost_template, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root gets no parent-derived
   * layout parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityAddAccostTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAccostTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAccostTemplateBinding>inflateInternal(inflater, R.layout.activity_add_accost_template, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from activity_add_accost_template,
   * because the lookup is keyed by that layout id and the result is cast to this type.
   */
  public static ActivityAddAccostTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAccostTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddAccostTemplateBinding)bind(component, view, R.layout.activity_add_accost_template);
  }
}
