/*
 * Binds the dialog_chat_message layout. Six final fields expose its card, item container, avatar
 * image, outer LinearLayout and two text views, and the static methods create the binding from a
 * LayoutInflater or from an existing view. DialogChatMessageBindingImpl below extends this class
 * and fills these fields.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalio.common.R;

public abstract class DialogChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  protected DialogChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout clItem, RoundedImageView ivHead, LinearLayout llDialog,
      TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clItem = clItem;
    this.ivHead = ivHead;
    this.llDialog = llDialog;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @NonNull
  public static DialogChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The overloads without a component forward here with
   * DataBindingUtil.getDefaultComponent(), so both paths inflate the same layout id.
   */
  @Deprecated
  @NonNull
  public static DialogChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChatMessageBinding>inflateInternal(inflater, R.layout.dialog_chat_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument inflate with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static DialogChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChatMessageBinding>inflateInternal(inflater, R.layout.dialog_chat_message, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_chat_message. The view must come from that
   * layout for the cast in the two-argument bind to hold.
   */
  public static DialogChatMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChatMessageBinding)bind(component, view, R.layout.dialog_chat_message);
  }
}
