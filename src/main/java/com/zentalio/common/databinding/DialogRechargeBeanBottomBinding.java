/*
 * Gives typed access to the twelve views of the dialog_recharge_bean_bottom layout: a
 * ConstraintLayout, a RecyclerView, the three LinearLayouts llAlipay, llMenu and llWechat, the
 * ImageViews ivAlipay and ivWechat, the ImageButton ivBack and four TextViews.
 * DialogRechargeBeanBottomBindingImpl extends this class and fills these fields from the slots of
 * its mapped view array. The inflate and bind overloads here resolve to
 * R.layout.dialog_recharge_bean_bottom. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.R;

public abstract class DialogRechargeBeanBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivAlipay;

  /**
   * Unlike the ImageView fields, ivBack is an ImageButton, so the matching layout view must be an
   * ImageButton or the subclass's cast throws ClassCastException.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llWechat;

  /**
   * Only the RecyclerView itself is held; nothing in this binding sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTitle;

  /**
   * The twelve view parameters come in field-name order. The Impl subclass rearranges its array
   * slots into this order: for example, slot 9 is passed second, as ivAlipay.
   */
  protected DialogRechargeBeanBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, ImageView ivAlipay, ImageButton ivBack,
      ImageView ivWechat, LinearLayout llAlipay, LinearLayout llMenu, LinearLayout llWechat,
      RecyclerView recyclerView, TextView tvBalance, TextView tvQuestion, TextView tvRecharge,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivAlipay = ivAlipay;
    this.ivBack = ivBack;
    this.ivWechat = ivWechat;
    this.llAlipay = llAlipay;
    this.llMenu = llMenu;
    this.llWechat = llWechat;
    this.recyclerView = recyclerView;
    this.tvBalance = tvBalance;
    this.tvQuestion = tvQuestion;
    this.tvRecharge = tvRecharge;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRechargeBeanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeBeanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRechargeBeanBottomBinding>inflateInternal(inflater, R.layout.dialog_recharge_bean_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRechargeBeanBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeBeanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogRechargeBeanBottomBinding>inflateInternal(inflater, R.layout.dialog_recharge_bean_bottom, null, false, component);
  }

  public static DialogRechargeBeanBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeBeanBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library associates with this layout for the given root view.
    return (DialogRechargeBeanBottomBinding)bind(component, view, R.layout.dialog_recharge_bean_bottom);
  }
}
