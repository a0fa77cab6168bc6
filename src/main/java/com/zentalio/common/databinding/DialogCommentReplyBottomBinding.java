/*
 * Gives typed access to the thirteen id-bearing views of R.layout.dialog_comment_reply_bottom:
 * three ConstraintLayout containers, a back ImageButton, a RoundedImageView, a RecyclerView and
 * seven TextViews. A caller gets an instance either from an inflate overload, which builds the
 * view tree from the layout resource, or from bind, which wraps a tree that already exists. Both
 * paths end in ViewDataBinding helpers that are given this layout id. The view fields are final
 * and are set once in the constructor, so they point at the same views for the life of the
 * binding.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalio.common.R;

public abstract class DialogCommentReplyBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToComment;

  /**
   * Subclasses pass in views they have already looked up in the inflated tree. The parameter order
   * is fixed and must match what they supply: seven parameters are TextViews and three are
   * ConstraintLayouts, so swapping two would still compile but would point fields at the wrong
   * views.
   */
  protected DialogCommentReplyBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clItem,
      ConstraintLayout clTop, ImageButton ivBack, RoundedImageView ivHeader,
      RecyclerView recyclerView, TextView tvAuthor, TextView tvComment, TextView tvLove,
      TextView tvName, TextView tvTime, TextView tvTitle, TextView tvToComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clItem = clItem;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.recyclerView = recyclerView;
    this.tvAuthor = tvAuthor;
    this.tvComment = tvComment;
    this.tvLove = tvLove;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvToComment = tvToComment;
  }

  /**
   * Uses the process-wide default binding component. When attachToRoot is false, root only
   * supplies layout parameters for the top view and does not receive it as a child.
   */
  @NonNull
  public static DialogCommentReplyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated overload that lets a caller supply a component instead of the default.
   * inflateInternal inflates this layout and returns the binding tied to it.
   */
  @Deprecated
  @NonNull
  public static DialogCommentReplyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentReplyBottomBinding>inflateInternal(inflater, R.layout.dialog_comment_reply_bottom, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout_ attributes on the top element get no parent LayoutParams
   * until the view is added to a container.
   */
  @NonNull
  public static DialogCommentReplyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentReplyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommentReplyBottomBinding>inflateInternal(inflater, R.layout.dialog_comment_reply_bottom, null, false, component);
  }

  /**
   * Wraps a tree that was inflated elsewhere. The view passed in is expected to be the root of
   * this layout.
   */
  public static DialogCommentReplyBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library call returns a general ViewDataBinding, so the result is cast to this type.
   */
  @Deprecated
  public static DialogCommentReplyBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCommentReplyBottomBinding)bind(component, view, R.layout.dialog_comment_reply_bottom);
  }
}
