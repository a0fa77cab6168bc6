/*
 * Binds the dialog_comment_bottom layout, exposing two ConstraintLayouts, an ImageButton, a
 * RecyclerView and two text views as final fields. Callers get it through inflate, which creates
 * the view tree from a LayoutInflater, or through bind, which reuses a view already inflated from
 * that layout. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.R;

public abstract class DialogCommentBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageButton ivBack;

  /**
   * The binding holds only this reference and sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToComment;

  /**
   * Each argument is stored as given, so subclasses must pass the views in exactly this parameter
   * order.
   */
  protected DialogCommentBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clTop, ImageButton ivBack,
      RecyclerView recyclerView, TextView tvTitle, TextView tvToComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvToComment = tvToComment;
  }

  @NonNull
  public static DialogCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_comment_bottom through the data binding library and
    // returns the binding, typed by the explicit type argument.
    return ViewDataBinding.<DialogCommentBottomBinding>inflateInternal(inflater, R.layout.dialog_comment_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached.
    return ViewDataBinding.<DialogCommentBottomBinding>inflateInternal(inflater, R.layout.dialog_comment_bottom, null, false, component);
  }

  public static DialogCommentBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommentBottomBinding)bind(component, view, R.layout.dialog_comment_bottom);
  }
}
