/*
 * Holds typed references to four views of the dialog_speeddating_manlist layout: a background
 * image, a close image, a list and a title. Callers get an instance from an inflate overload or
 * from bind. The overloads without a component argument add the default component from
 * DataBindingUtil and forward to the deprecated overloads, which use this layout's id. The fields
 * are final and are set once in the constructor, so callers can keep references such as the
 * RecyclerView for the life of the binding.
 */
package com.zentalio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.home.R;

public abstract class DialogSpeeddatingManlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBgTfd;

  @NonNull
  public final ImageView imgCloseSdml;

  /**
   * The RecyclerView comes with no adapter or layout manager set here; the caller must attach them
   * before any rows can appear.
   */
  @NonNull
  public final RecyclerView rlvFatePersionSdml;

  @NonNull
  public final TextView tvTitleSdml;

  /**
   * The two ImageView arguments are placed by position alone, so swapping them would compile but
   * exchange imgBgTfd and imgCloseSdml.
   */
  protected DialogSpeeddatingManlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBgTfd, ImageView imgCloseSdml,
      RecyclerView rlvFatePersionSdml, TextView tvTitleSdml) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBgTfd = imgBgTfd;
    this.imgCloseSdml = imgCloseSdml;
    this.rlvFatePersionSdml = rlvFatePersionSdml;
    this.tvTitleSdml = tvTitleSdml;
  }

  @NonNull
  public static DialogSpeeddatingManlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; with attachToRoot true the view is added to root, otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSpeeddatingManlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSpeeddatingManlistBinding>inflateInternal(inflater, R.layout.dialog_speeddating_manlist, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSpeeddatingManlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSpeeddatingManlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSpeeddatingManlistBinding>inflateInternal(inflater, R.layout.dialog_speeddating_manlist, null, false, component);
  }

  /**
   * view should be the top view of an inflated dialog_speeddating_manlist layout; the layout id
   * passed on selects the implementation.
   */
  public static DialogSpeeddatingManlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpeeddatingManlistBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogSpeeddatingManlistBinding)bind(component, view, R.layout.dialog_speeddating_manlist);
  }
}
