/*
 * Gives typed access to the two text views of the dialog_vip_gift_tip layout, tvCancel and
 * tvOpenVip. Instances come from inflating R.layout.dialog_vip_gift_tip through an inflate
 * overload, or from bind on a view that already holds the layout. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class DialogVipGiftTipBinding extends ViewDataBinding {

  public final TextView tvCancel;

  public final TextView tvOpenVip;

  /**
   * Both views are TextViews, so a subclass passing them in swapped order would compile but wire
   * each field to the other view.
   */
  protected DialogVipGiftTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvOpenVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvOpenVip = tvOpenVip;
  }

  @NonNull
  public static DialogVipGiftTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipGiftTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVipGiftTipBinding>inflateInternal(inflater, R.layout.dialog_vip_gift_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipGiftTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipGiftTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must attach the returned root itself.
    return ViewDataBinding.<DialogVipGiftTipBinding>inflateInternal(inflater, R.layout.dialog_vip_gift_tip, null, false, component);
  }

  public static DialogVipGiftTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipGiftTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout, as the result is cast to this type.
    return (DialogVipGiftTipBinding)bind(component, view, R.layout.dialog_vip_gift_tip);
  }
}
