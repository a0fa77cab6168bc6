/*
 * Exposes the views of the dialog_sign_prize_more layout as public final fields. These are three
 * numbered sets of container, background image, prize image and prize text, plus layGift1Child and
 * tvSure. An instance is made by inflating R.layout.dialog_sign_prize_more through an inflate
 * overload, or by binding an existing root view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() down. The concrete subclass supplies every view to the
 * constructor, so the fields are fixed for the life of the binding.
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

import com.zentalio.common.R;

public abstract class DialogSignPrizeMoreBinding extends ViewDataBinding {

  public final ImageView iVBg1;

  public final ImageView iVBg2;

  public final ImageView iVBg3;

  public final ImageView ivPrize1;

  public final ImageView ivPrize2;

  public final ImageView ivPrize3;

  public final ConstraintLayout layGift1;

  public final ConstraintLayout layGift1Child;

  public final ConstraintLayout layGift2;

  public final ConstraintLayout layGift3;

  public final TextView tvPrize1;

  public final TextView tvPrize2;

  public final TextView tvPrize3;

  public final TextView tvSure;

  /**
   * Takes the fourteen views in field order, which is not the order of their slots in the mapping.
   * A subclass must pass each argument in this exact position, because several share a type and a
   * swap would still compile.
   */
  protected DialogSignPrizeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iVBg1, ImageView iVBg2, ImageView iVBg3, ImageView ivPrize1, ImageView ivPrize2,
      ImageView ivPrize3, ConstraintLayout layGift1, ConstraintLayout layGift1Child,
      ConstraintLayout layGift2, ConstraintLayout layGift3, TextView tvPrize1, TextView tvPrize2,
      TextView tvPrize3, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iVBg1 = iVBg1;
    this.iVBg2 = iVBg2;
    this.iVBg3 = iVBg3;
    this.ivPrize1 = ivPrize1;
    this.ivPrize2 = ivPrize2;
    this.ivPrize3 = ivPrize3;
    this.layGift1 = layGift1;
    this.layGift1Child = layGift1Child;
    this.layGift2 = layGift2;
    this.layGift3 = layGift3;
    this.tvPrize1 = tvPrize1;
    this.tvPrize2 = tvPrize2;
    this.tvPrize3 = tvPrize3;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogSignPrizeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater build layout params from it; with attachToRoot true the
    // view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSignPrizeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSignPrizeMoreBinding>inflateInternal(inflater, R.layout.dialog_sign_prize_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignPrizeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSignPrizeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSignPrizeMoreBinding>inflateInternal(inflater, R.layout.dialog_sign_prize_more, null, false, component);
  }

  public static DialogSignPrizeMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignPrizeMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSignPrizeMoreBinding)bind(component, view, R.layout.dialog_sign_prize_more);
  }
}
