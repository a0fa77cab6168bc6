/*
 * Gives typed access to the three views of the dialog_real_people layout: an ImageView ivClose, a
 * RoundedImageView ivHead and a TextView tvSure. All inflate paths call
 * ViewDataBinding.inflateInternal with R.layout.dialog_real_people, and both bind paths call
 * ViewDataBinding.bind with the same id. The component-free overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalio.common.R;

public abstract class DialogRealPeopleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * This field is typed as RoundedImageView, so the layout must declare that class for this view.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvSure;

  protected DialogRealPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RoundedImageView ivHead, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogRealPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRealPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRealPeopleBinding>inflateInternal(inflater, R.layout.dialog_real_people, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRealPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRealPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the returned binding's root has no parent yet.
    return ViewDataBinding.<DialogRealPeopleBinding>inflateInternal(inflater, R.layout.dialog_real_people, null, false, component);
  }

  public static DialogRealPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a dialog_real_people layout and casts the library's binding for it.
    return (DialogRealPeopleBinding)bind(component, view, R.layout.dialog_real_people);
  }
}
