/*
 * Holds typed references to five views of the dialog_today_fate layout: two images, a list and two
 * text views. Callers get an instance from an inflate overload or from bind. The overloads without
 * a component argument add the default component from DataBindingUtil and forward to the
 * deprecated overloads, which use this layout's id. The fields are final and are set once in the
 * constructor, so each one keeps pointing at the same view.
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

public abstract class DialogTodayFateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBgTfd;

  @NonNull
  public final ImageView ivClose;

  /**
   * No adapter or layout manager is set here; the caller attaches them before any rows can appear.
   */
  @NonNull
  public final RecyclerView rlvFatePersionTfd;

  @NonNull
  public final TextView tvOnkeyChatupTfd;

  @NonNull
  public final TextView tvTitleTfd;

  /**
   * Arguments are matched by position; the two ImageView arguments and the two TextView arguments
   * could each be swapped without a compile error, which would leave fields pointing at the wrong
   * views.
   */
  protected DialogTodayFateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBgTfd, ImageView ivClose, RecyclerView rlvFatePersionTfd,
      TextView tvOnkeyChatupTfd, TextView tvTitleTfd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBgTfd = imgBgTfd;
    this.ivClose = ivClose;
    this.rlvFatePersionTfd = rlvFatePersionTfd;
    this.tvOnkeyChatupTfd = tvOnkeyChatupTfd;
    this.tvTitleTfd = tvTitleTfd;
  }

  @NonNull
  public static DialogTodayFateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTodayFateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTodayFateBinding>inflateInternal(inflater, R.layout.dialog_today_fate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTodayFateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTodayFateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTodayFateBinding>inflateInternal(inflater, R.layout.dialog_today_fate, null, false, component);
  }

  /**
   * view should be the top view of an inflated dialog_today_fate layout, because the layout id
   * passed on selects the implementation.
   */
  public static DialogTodayFateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTodayFateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTodayFateBinding)bind(component, view, R.layout.dialog_today_fate);
  }
}
