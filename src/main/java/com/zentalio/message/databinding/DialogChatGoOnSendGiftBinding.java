/*
 * Exposes the views of the dialog_chat_go_on_send_gift layout (a GiftVideoView, two images, a
 * RecyclerView and three text views) with static factories that inflate or bind it. Calls without
 * a component go through the deprecated overloads using DataBindingUtil's default component, which
 * then call ViewDataBinding.inflateInternal or ViewDataBinding.bind for that layout id. The layout
 * declares no variables, so callers fill the text views and set any adapter or layout manager on
 * recyclerViewNumber themselves.
 */
package com.zentalio.message.databinding;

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

import com.zentalio.common.widget.giftPlayer.GiftVideoView;
import com.zentalio.message.R;

public abstract class DialogChatGoOnSendGiftBinding extends ViewDataBinding {
  @NonNull
  public final GiftVideoView giftVideoView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final RecyclerView recyclerViewNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSend;

  /**
   * A subclass resolves each view from the inflated tree before calling this constructor; the
   * references are final, so they cannot be replaced after construction.
   */
  protected DialogChatGoOnSendGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GiftVideoView giftVideoView, ImageView ivClose, ImageView ivGift,
      RecyclerView recyclerViewNumber, TextView tvName, TextView tvPrice, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftVideoView = giftVideoView;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.recyclerViewNumber = recyclerViewNumber;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSend = tvSend;
  }

  @NonNull
  public static DialogChatGoOnSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatGoOnSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root; the caller decides where it
    // is shown.
    return ViewDataBinding.<DialogChatGoOnSendGiftBinding>inflateInternal(inflater, R.layout.dialog_chat_go_on_send_gift, null, false, component);
  }

  @NonNull
  public static DialogChatGoOnSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatGoOnSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the root take that parent's layout parameters even when attachToRoot
    // is false.
    return ViewDataBinding.<DialogChatGoOnSendGiftBinding>inflateInternal(inflater, R.layout.dialog_chat_go_on_send_gift, root, attachToRoot, component);
  }

  public static DialogChatGoOnSendGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatGoOnSendGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from this layout; the cast relies on the mapper producing this
    // binding type for R.layout.dialog_chat_go_on_send_gift.
    return (DialogChatGoOnSendGiftBinding)bind(component, view, R.layout.dialog_chat_go_on_send_gift);
  }
}
