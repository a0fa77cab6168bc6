/*
 * Holds the views of dialog_comment_emoji_bottom in final fields: an EditText, a FrameLayout, two
 * ImageButtons, a RecyclerView and a TextView. Static inflate methods build the layout from a
 * LayoutInflater, with or without a parent, and bind methods wrap an existing view. All of them
 * resolve to the same layout resource through ViewDataBinding.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.R;

public abstract class DialogCommentEmojiBottomBinding extends ViewDataBinding {
  /**
   * Reading or writing text through this field acts directly on the EditText; the binding keeps no
   * copy of its content.
   */
  @NonNull
  public final EditText etComment;

  @NonNull
  public final FrameLayout flEmoji;

  @NonNull
  public final ImageButton ivDel;

  @NonNull
  public final ImageButton ivEmoji;

  @NonNull
  public final RecyclerView recyclerViewEmoji;

  @NonNull
  public final TextView tvSend;

  /**
   * Subclasses must supply all six views, since every field is final and has no setter.
   */
  protected DialogCommentEmojiBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etComment, FrameLayout flEmoji, ImageButton ivDel,
      ImageButton ivEmoji, RecyclerView recyclerViewEmoji, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.flEmoji = flEmoji;
    this.ivDel = ivDel;
    this.ivEmoji = ivEmoji;
    this.recyclerViewEmoji = recyclerViewEmoji;
    this.tvSend = tvSend;
  }

  @NonNull
  public static DialogCommentEmojiBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root, if any, is used only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentEmojiBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentEmojiBottomBinding>inflateInternal(inflater, R.layout.dialog_comment_emoji_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommentEmojiBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentEmojiBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as above, with no parent.
    return ViewDataBinding.<DialogCommentEmojiBottomBinding>inflateInternal(inflater, R.layout.dialog_comment_emoji_bottom, null, false, component);
  }

  /**
   * For a view that was inflated elsewhere from dialog_comment_emoji_bottom.
   */
  public static DialogCommentEmojiBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentEmojiBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommentEmojiBottomBinding)bind(component, view, R.layout.dialog_comment_emoji_bottom);
  }
}
