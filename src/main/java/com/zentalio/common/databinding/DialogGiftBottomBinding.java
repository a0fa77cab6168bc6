/*
 * Holds typed references to the sixteen views of the dialog_gift_bottom layout: four
 * ConstraintLayout sections, two TabLayouts, a ViewPager2 with an EmojiIndicatorView, a
 * RecyclerView, six TextViews and a plain View. Callers obtain an instance through inflate or
 * bind, and each of these passes R.layout.dialog_gift_bottom to ViewDataBinding. The subclass
 * DialogGiftBottomBindingImpl fills these fields by picking each view out of its bindings array
 * and handing it to this class's constructor in declared order.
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

public abstract class DialogGiftBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * The indicator type comes from the com.tencent.qcloud.tim.uikit face package, so this layout
   * depends on that library at runtime.
   */
  @NonNull
  public final EmojiIndicatorView faceIndicator;

  @NonNull
  public final RecyclerView recyclerViewNumber;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabLayoutDark;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCp;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvInviteGift;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Arguments arrive in alphabetical field order, not layout order; DialogGiftBottomBindingImpl
   * supplies clBottom from index 13 and clLayout from index 1 of its bindings array.
   */
  protected DialogGiftBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clLayout, ConstraintLayout clTitle,
      ConstraintLayout clTop, EmojiIndicatorView faceIndicator, RecyclerView recyclerViewNumber,
      TabLayout tabLayout, TabLayout tabLayoutDark, TextView tvBalance, TextView tvCp,
      TextView tvGive, TextView tvInviteGift, TextView tvNumber, TextView tvRecharge, View view,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clLayout = clLayout;
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.faceIndicator = faceIndicator;
    this.recyclerViewNumber = recyclerViewNumber;
    this.tabLayout = tabLayout;
    this.tabLayoutDark = tabLayoutDark;
    this.tvBalance = tvBalance;
    this.tvCp = tvCp;
    this.tvGive = tvGive;
    this.tvInviteGift = tvInviteGift;
    this.tvNumber = tvNumber;
    this.tvRecharge = tvRecharge;
    this.view = view;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static DialogGiftBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGiftBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller-supplied component; the three-argument overload above reaches this with
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<DialogGiftBottomBinding>inflateInternal(inflater, R.layout.dialog_gift_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGiftBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGiftBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is unattached, and the caller must add it to a view
    // hierarchy.
    return ViewDataBinding.<DialogGiftBottomBinding>inflateInternal(inflater, R.layout.dialog_gift_bottom, null, false, component);
  }

  public static DialogGiftBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGiftBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind builds a binding over the existing view for this layout id;
    // the cast holds because that layout maps to a subclass of this type.
    return (DialogGiftBottomBinding)bind(component, view, R.layout.dialog_gift_bottom);
  }
}
