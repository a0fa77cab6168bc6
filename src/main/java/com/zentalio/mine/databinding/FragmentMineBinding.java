/*
 * Gives typed access to the nineteen id-bearing views of the fragment_mine layout and holds its
 * fragment variable. The concrete binding passes every view into the constructor, and the final
 * fields never change afterwards. mFragment is the one mutable member: it is written through the
 * abstract setFragment and read with getFragment. Inflate and bind overloads without a component
 * use DataBindingUtil's default component and forward to the ones that hand R.layout.fragment_mine
 * to ViewDataBinding.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalio.mine.ui.MineFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;

/**
 * Binding for the fragment_mine layout; fields are the views with ids, filled once in the constructor.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ClVip;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Typed as RoundedImageView rather than ImageView, so its slot is cast to that class in the
   * concrete constructor.
   */
  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Filled from slot 2 of the binding array.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipState;

  @Bindable
  protected MineFragment mFragment;

  /**
   * The nineteen view parameters are sorted by name in character order, which is why ClVip comes
   * before clHead. Callers must keep exactly this order: many parameters share a type, so a swap
   * would still compile.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout ClVip, ConstraintLayout clHead, ImageView ivEdit, RoundedImageView ivHeader, LinearLayout llCollect, LinearLayout llFans, LinearLayout llFollow, LinearLayout llLike, RecyclerView recyclerView, TextView tvCollect, TextView tvFans, TextView tvFollow, TextView tvId, TextView tvLike, TextView tvName, TextView tvOpenVip, TextView tvSignature, TextView tvVip, TextView tvVipState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ClVip = ClVip;
    this.clHead = clHead;
    this.ivEdit = ivEdit;
    this.ivHeader = ivHeader;
    this.llCollect = llCollect;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llLike = llLike;
    this.recyclerView = recyclerView;
    this.tvCollect = tvCollect;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvId = tvId;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvOpenVip = tvOpenVip;
    this.tvSignature = tvSignature;
    this.tvVip = tvVip;
    this.tvVipState = tvVipState;
  }

  /**
   * The concrete binding only stores the value in mFragment.
   */
  public abstract void setFragment(@Nullable MineFragment fragment);

  @Nullable
  public MineFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated root view is added to it.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_mine inflation.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
