/*
 * Holds the views of the dialog_select_mount layout, a GiftVideoView from the common widget
 * package, a close image and four text views, and offers static factories for the binding. inflate
 * builds the tree from this layout through ViewDataBinding.inflateInternal; bind wraps a tree that
 * already exists. Overloads without a component argument pass DataBindingUtil's default component
 * on to the deprecated ones.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zentalio.common.widget.giftPlayer.GiftVideoView;
import com.zentalio.mine.R;

public abstract class DialogSelectMountBinding extends ViewDataBinding {
  @NonNull
  public final GiftVideoView giftVideoView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRight;

  /**
   * Receives the views in alphabetical field order; the subclass matches each to its layout slot,
   * so the two orders need not agree.
   */
  protected DialogSelectMountBinding(Object _bindingComponent, View _root, int _localFieldCount, GiftVideoView giftVideoView, ImageView ivClose, TextView tvLeft, TextView tvName, TextView tvPrice, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftVideoView = giftVideoView;
    this.ivClose = ivClose;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRight = tvRight;
  }

  @NonNull
  public static DialogSelectMountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Attachment to root follows attachToRoot, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectMountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectMountBinding>inflateInternal(inflater, R.layout.dialog_select_mount, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectMountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectMountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectMountBinding>inflateInternal(inflater, R.layout.dialog_select_mount, null, false, component);
  }

  public static DialogSelectMountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectMountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets DataBindingUtil pick this binding class, so the cast relies on the view
    // being inflated from dialog_select_mount.
    return (DialogSelectMountBinding)bind(component, view, R.layout.dialog_select_mount);
  }
}
