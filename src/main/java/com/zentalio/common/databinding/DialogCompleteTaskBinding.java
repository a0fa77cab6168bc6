/*
 * Exposes the seven id-bearing views of R.layout.dialog_complete_task as final fields: a
 * ConstraintLayout, three ImageViews, an SVGAImageView from the SVGA player library, and two
 * TextViews. Instances come from the inflate overloads, which build the tree from the layout, or
 * from bind, which wraps an existing tree. Every path resolves to ViewDataBinding with this layout
 * id, and the component-less overloads pass the default component. The fields are assigned once in
 * the constructor and never reassigned.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.zentalio.common.R;

public abstract class DialogCompleteTaskBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final SVGAImageView svgaGold;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views must arrive in this order. Three parameters are ImageViews and two are TextViews, so a
   * swapped pair would still compile but would mislabel the fields.
   */
  protected DialogCompleteTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCenter, ImageView ivBg, ImageView ivClose, ImageView ivGold,
      SVGAImageView svgaGold, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenter = clCenter;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivGold = ivGold;
    this.svgaGold = svgaGold;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates with the default component. With attachToRoot true the inflated tree is added to
   * root; with false it is only sized against root's LayoutParams.
   */
  @NonNull
  public static DialogCompleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated overload with an explicit component. It calls inflateInternal with
   * dialog_complete_task.
   */
  @Deprecated
  @NonNull
  public static DialogCompleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCompleteTaskBinding>inflateInternal(inflater, R.layout.dialog_complete_task, root, attachToRoot, component);
  }

  /**
   * No parent is supplied, so the top view's layout_ attributes produce no LayoutParams yet.
   */
  @NonNull
  public static DialogCompleteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCompleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached tree.
    return ViewDataBinding.<DialogCompleteTaskBinding>inflateInternal(inflater, R.layout.dialog_complete_task, null, false, component);
  }

  /**
   * Binds to an already inflated view, which should be the root of this layout.
   */
  public static DialogCompleteTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompleteTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind is untyped, hence the cast.
    return (DialogCompleteTaskBinding)bind(component, view, R.layout.dialog_complete_task);
  }
}
