/*
 * Holds the eleven views of dialog_invite_gift_bottom. They are four ConstraintLayouts, an
 * EmojiIndicatorView from the com.tencent.qcloud.tim.uikit face package, a RecyclerView, one
 * TabLayout, a ViewPager2, two TextViews and a plain View. Its fields match
 * DialogGiftBottomBinding's without tabLayoutDark, tvBalance, tvCp, tvGive, tvInviteGift and
 * tvRecharge, and it adds tvInvite. Construction goes through the inflate and bind factories,
 * which hand R.layout.dialog_invite_gift_bottom to ViewDataBinding and supply DataBindingUtil's
 * default component when none is given.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zentalio.common.R;
import com.tencent.qcloud.tim.uikit.component.face.EmojiIndicatorView;

public abstract class DialogInviteGiftBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EmojiIndicatorView faceIndicator;

  @NonNull
  public final RecyclerView recyclerViewNumber;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Arguments follow alphabetical field order; tvInvite and tvNumber share a type and would accept
   * each other's view without a compile error, so the subclass must keep this exact sequence.
   */
  protected DialogInviteGiftBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clLayout,
      ConstraintLayout clTitle, ConstraintLayout clTop, EmojiIndicatorView faceIndicator,
      RecyclerView recyclerViewNumber, TabLayout tabLayout, TextView tvInvite, TextView tvNumber,
      View view, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clLayout = clLayout;
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.faceIndicator = faceIndicator;
    this.recyclerViewNumber = recyclerViewNumber;
    this.tabLayout = tabLayout;
    this.tvInvite = tvInvite;
    this.tvNumber = tvNumber;
    this.view = view;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static DialogInviteGiftBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteGiftBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both non-deprecated inflate overloads end in one of the two deprecated ones, which are the
    // only places that call inflateInternal.
    return ViewDataBinding.<DialogInviteGiftBottomBinding>inflateInternal(inflater, R.layout.dialog_invite_gift_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteGiftBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteGiftBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInviteGiftBottomBinding>inflateInternal(inflater, R.layout.dialog_invite_gift_bottom, null, false, component);
  }

  public static DialogInviteGiftBottomBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_invite_gift_bottom instead of inflating another
    // copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteGiftBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInviteGiftBottomBinding)bind(component, view, R.layout.dialog_invite_gift_bottom);
  }
}
