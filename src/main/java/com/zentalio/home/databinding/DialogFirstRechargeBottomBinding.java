/*
 * Holds typed references to the twenty views of the dialog_first_recharge_bottom layout, so
 * callers reach them as fields instead of looking each one up. Callers get an instance from an
 * inflate overload, which builds the layout, or from bind, which wraps a view that is already
 * inflated. The overloads without a component argument add the default component from
 * DataBindingUtil and forward to the deprecated ones. Those end in ViewDataBinding, which finds
 * the concrete class for this layout id. All fields are final and set once in the constructor, so
 * each reference stays fixed for the life of the binding.
 */
package com.zentalio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.widget.GradientTextView;
import com.zentalio.home.R;

/**
 * Fields are sorted by name in character-code order, which is why tvallPrice comes after tvZfbTag;
 * the constructor takes the views in this same order.
 */
public abstract class DialogFirstRechargeBottomBinding extends ViewDataBinding {
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final ImageView imgWxTag;

  @NonNull
  public final ImageView imgWxtagDialogfrb;

  @NonNull
  public final ImageView imgZfbTag;

  @NonNull
  public final ImageView imgZfbtagDialogfrb;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout layPayStyle;

  @NonNull
  public final LinearLayout layWxPayDialogfrb;

  @NonNull
  public final LinearLayout layZfbPayDialogfrb;

  @NonNull
  public final TextView tvBean;

  /**
   * tvGiftPrice is the only field typed as the common module's GradientTextView instead of a
   * framework TextView, so callers can use that widget's own methods without a cast.
   */
  @NonNull
  public final GradientTextView tvGiftPrice;

  @NonNull
  public final TextView tvGiveBean;

  @NonNull
  public final TextView tvSureDialogfrb;

  @NonNull
  public final TextView tvViscount;

  @NonNull
  public final TextView tvWxTag;

  @NonNull
  public final TextView tvZfbTag;

  @NonNull
  public final TextView tvallPrice;

  /**
   * Views must be passed in field order; two views of the same type passed in swapped order would
   * still compile but point each field at the wrong view. _localFieldCount goes to ViewDataBinding
   * as the number of observed local fields.
   */
  protected DialogFirstRechargeBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card1, CardView card2, CardView card3, ImageView imgWxTag,
      ImageView imgWxtagDialogfrb, ImageView imgZfbTag, ImageView imgZfbtagDialogfrb,
      ImageView ivClose, ImageView ivCover, LinearLayout layPayStyle, LinearLayout layWxPayDialogfrb,
      LinearLayout layZfbPayDialogfrb, TextView tvBean, GradientTextView tvGiftPrice,
      TextView tvGiveBean, TextView tvSureDialogfrb, TextView tvViscount, TextView tvWxTag,
      TextView tvZfbTag, TextView tvallPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.imgWxTag = imgWxTag;
    this.imgWxtagDialogfrb = imgWxtagDialogfrb;
    this.imgZfbTag = imgZfbTag;
    this.imgZfbtagDialogfrb = imgZfbtagDialogfrb;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.layPayStyle = layPayStyle;
    this.layWxPayDialogfrb = layWxPayDialogfrb;
    this.layZfbPayDialogfrb = layZfbPayDialogfrb;
    this.tvBean = tvBean;
    this.tvGiftPrice = tvGiftPrice;
    this.tvGiveBean = tvGiveBean;
    this.tvSureDialogfrb = tvSureDialogfrb;
    this.tvViscount = tvViscount;
    this.tvWxTag = tvWxTag;
    this.tvZfbTag = tvZfbTag;
    this.tvallPrice = tvallPrice;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when it is false, root still
   * supplies layout parameters for the layout's top view.
   */
  @NonNull
  public static DialogFirstRechargeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFirstRechargeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFirstRechargeBottomBinding>inflateInternal(inflater, R.layout.dialog_first_recharge_bottom, root, attachToRoot, component);
  }

  /**
   * With no parent, the top view's XML layout parameters are not applied until the caller adds the
   * view to a parent, and nothing is attached here.
   */
  @NonNull
  public static DialogFirstRechargeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFirstRechargeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFirstRechargeBottomBinding>inflateInternal(inflater, R.layout.dialog_first_recharge_bottom, null, false, component);
  }

  /**
   * view should be the top view of an inflated dialog_first_recharge_bottom layout; the layout id
   * passed on is how the matching implementation class is chosen.
   */
  public static DialogFirstRechargeBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirstRechargeBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFirstRechargeBottomBinding)bind(component, view, R.layout.dialog_first_recharge_bottom);
  }
}
