/*
 * Holds typed references to the nine views of the dialog_version_update layout. These are a
 * FrameLayout, a ProgressBar, a progress text, the version, content and update texts, two images
 * and a ConstraintLayout. Callers inflate R.layout.dialog_version_update through an inflate
 * overload, with or without a parent, or wrap an existing root with bind. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). All view fields are final and set in the
 * constructor, so code that updates the progress or texts writes to those views directly.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class DialogVersionUpdateBinding extends ViewDataBinding {

  public final FrameLayout flProgress;

  public final ImageView ivClose;

  public final ImageView ivTop;

  public final ConstraintLayout llCenter;

  public final ProgressBar progress;

  public final TextView tvContent;

  public final TextView tvProgress;

  public final TextView tvUpdate;

  public final TextView tvVersion;

  /**
   * Views are passed in field order. tvContent, tvProgress, tvUpdate and tvVersion are all
   * TextViews, so a swapped argument would still compile and route text to the wrong view.
   */
  protected DialogVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flProgress, ImageView ivClose, ImageView ivTop, ConstraintLayout llCenter,
      ProgressBar progress, TextView tvContent, TextView tvProgress, TextView tvUpdate,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flProgress = flProgress;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.llCenter = llCenter;
    this.progress = progress;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned detached, without layout params
    // from a container.
    return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, null, false, component);
  }

  public static DialogVersionUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVersionUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this type.
    return (DialogVersionUpdateBinding)bind(component, view, R.layout.dialog_version_update);
  }
}
