/*
 * Holds typed references to the seven views of the add-friend dialog layout: two EditTextField
 * inputs, two ImageViews, a centre LinearLayout and two TextViews. The final fields are set once
 * by the protected constructor, which a concrete subclass calls with views it has located. The
 * static inflate and bind overloads pass R.layout.dialog_add_friend, with the default
 * DataBindingComponent unless a component is given, to inflateInternal or the base bind.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;
import com.zentalio.common.widget.EditTextField;

public abstract class DialogAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final EditTextField etRemark;

  @NonNull
  public final EditTextField etWording;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTip;

  /**
   * The parameters follow the alphabetical order of the fields rather than their order in the
   * layout, so a subclass must pass each view in the matching position.
   */
  protected DialogAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextField etRemark, EditTextField etWording, ImageView ivClose, ImageView ivTop,
      LinearLayout llCenter, TextView tvAdd, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.etWording = etWording;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.llCenter = llCenter;
    this.tvAdd = tvAdd;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This fills in the default component and defers to the four-argument overload, which performs
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_add_friend into root when attachToRoot is true, and returns
    // the binding created for the inflated view.
    return ViewDataBinding.<DialogAddFriendBinding>inflateInternal(inflater, R.layout.dialog_add_friend, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached dialog view, ready to be set as the
    // content of a dialog.
    return ViewDataBinding.<DialogAddFriendBinding>inflateInternal(inflater, R.layout.dialog_add_friend, null, false, component);
  }

  public static DialogAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns for this layout id.
    return (DialogAddFriendBinding)bind(component, view, R.layout.dialog_add_friend);
  }
}
