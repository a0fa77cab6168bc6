/*
 * Holds typed references to the five id-bearing views of the dialog_invite layout, two images and
 * three text views, and exposes static ways to obtain the binding. Both inflate paths go through
 * ViewDataBinding.inflateInternal with this layout id, and both bind paths wrap a tree inflated
 * earlier; overloads without a component fill in DataBindingUtil's default one. The fields are
 * final and set only by the protected constructor, which the concrete subclass calls after looking
 * the views up.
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
import com.zentalio.mine.R;

public abstract class DialogInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvWechat;

  /**
   * Arguments arrive in alphabetical field order; the subclass takes care of picking the matching
   * slot for each.
   */
  protected DialogInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivQrcode, TextView tvCopy, TextView tvQQ, TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivQrcode = ivQrcode;
    this.tvCopy = tvCopy;
    this.tvQQ = tvQQ;
    this.tvWechat = tvWechat;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the tree is attached to root follows attachToRoot, as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteBinding>inflateInternal(inflater, R.layout.dialog_invite, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root is detached and the caller
    // must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteBinding>inflateInternal(inflater, R.layout.dialog_invite, null, false, component);
  }

  public static DialogInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree; the cast relies on the view coming from dialog_invite, since
    // that layout id picks the binding class.
    return (DialogInviteBinding)bind(component, view, R.layout.dialog_invite);
  }
}
