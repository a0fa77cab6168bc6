// Generated form of the data-binding class for layout activity_chat (written by hand: the databinding compiler is not in this build).
package com.zentalio.message.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.zentalio.message.ui.ChatActivity;
import android.view.View;
import com.zentalio.message.R;

/**
 * Abstract binding for the chat screen. It exposes twenty-seven views from activity_chat, the
 * bound ChatActivity, and static factories that inflate or bind that layout.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * Filled from slot 1. Unlike the call screens, this layout has no included binding, so every
   * field here is a plain view.
   */
  @NonNull
  public final ChatLayout chatLayout;

  /**
   * This is the only view that ActivityChatBindingImpl gives a click listener to.
   */
  @NonNull
  public final ConstraintLayout clCp;

  @NonNull
  public final ConstraintLayout clCpNoReply;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llReplyLabel;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final SVGAImageView svgaCp;

  /**
   * A toolbar view declared in this layout itself, not an included binding like toolbarLayout on
   * the call screens.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarLine;

  @NonNull
  public final TextView tvChatCard;

  @NonNull
  public final TextView tvCp;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQaAutoReply;

  @NonNull
  public final TextView tvQaDiamondGoldPrice;

  @NonNull
  public final TextView tvQaGold;

  @NonNull
  public final TextView tvQaGoldPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View viewLineMsgOpen;

  @NonNull
  public final View viewOnline;

  /**
   * Set through setActivity; executeBindings reads it to bind clCp's click.
   */
  @Bindable
  protected ChatActivity mActivity;

  /**
   * Each argument becomes the field at the same position, so ActivityChatBindingImpl must cast its
   * slots in exactly this order. For example, the fourth view argument, ivBack, is bindings[15]
   * there.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount, ChatLayout chatLayout, ConstraintLayout clCp, ConstraintLayout clCpNoReply, ImageButton ivBack, ImageView ivBack2, ImageView ivBg, ImageView ivMy, ImageView ivOther, ImageView ivRight, LinearLayout llContent, LinearLayout llReplyLabel, RelativeLayout rlGift, SVGAImageView svgaCp, Toolbar toolbar, View toolbarLine, TextView tvChatCard, TextView tvCp, TextView tvMsg, TextView tvName, TextView tvQaAutoReply, TextView tvQaDiamondGoldPrice, TextView tvQaGold, TextView tvQaGoldPrice, TextView tvTitle, View vBg, View viewLineMsgOpen, View viewOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
    this.clCp = clCp;
    this.clCpNoReply = clCpNoReply;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivBg = ivBg;
    this.ivMy = ivMy;
    this.ivOther = ivOther;
    this.ivRight = ivRight;
    this.llContent = llContent;
    this.llReplyLabel = llReplyLabel;
    this.rlGift = rlGift;
    this.svgaCp = svgaCp;
    this.toolbar = toolbar;
    this.toolbarLine = toolbarLine;
    this.tvChatCard = tvChatCard;
    this.tvCp = tvCp;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvQaAutoReply = tvQaAutoReply;
    this.tvQaDiamondGoldPrice = tvQaDiamondGoldPrice;
    this.tvQaGold = tvQaGold;
    this.tvQaGoldPrice = tvQaGoldPrice;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.viewLineMsgOpen = viewLineMsgOpen;
    this.viewOnline = viewOnline;
  }

  /**
   * ActivityChatBindingImpl stores the activity, sets bit 0x1 and schedules a rebind.
   */
  public abstract void setActivity(@Nullable ChatActivity activity);

  @Nullable
  public ChatActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_chat and returns the binding created for its root.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View view) {
    // Binds to an existing activity_chat root instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general type that ViewDataBinding.bind returns.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
