/*
 * Exposes typed handles to the seven id-bearing views of the activity_lottery layout, among them
 * the NewLuckView, along with the LotteryActivity variable that the concrete subclass wires to
 * click handling. The static inflate and bind factories all route through ViewDataBinding with
 * R.layout.activity_lottery, so callers get the subclass without naming it. The deprecated
 * overloads take an explicit binding component, and the others fall back to the default one.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zentalio.common.widget.luckpan.NewLuckView;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.task.LotteryActivity;

public abstract class ActivityLotteryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLottery;

  @NonNull
  public final ImageView ivLotteryC10;

  @NonNull
  public final ImageView ivLotteryC5;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final NewLuckView luckView;

  @NonNull
  public final TextView tvRule;

  /**
   * The subclass reads this in executeBindings to build the shared click listener; while it is
   * null, no listener is built.
   */
  @Bindable
  protected LotteryActivity mActivity;

  /**
   * Views arrive already cast, in a fixed order; five of them are ImageView, so swapping two of
   * those parameters would still compile but would mix up the view references.
   */
  protected ActivityLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivLottery, ImageView ivLotteryC10, ImageView ivLotteryC5, ImageView ivPrize, NewLuckView luckView, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivLottery = ivLottery;
    this.ivLotteryC10 = ivLotteryC10;
    this.ivLotteryC5 = ivLotteryC5;
    this.ivPrize = ivPrize;
    this.luckView = luckView;
    this.tvRule = tvRule;
  }

  public abstract void setActivity(@Nullable LotteryActivity activity);

  @Nullable
  public LotteryActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLotteryBinding>inflateInternal(inflater, R.layout.activity_lottery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<ActivityLotteryBinding>inflateInternal(inflater, R.layout.activity_lottery, null, false, component);
  }

  public static ActivityLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_lottery layout; the library result is cast to this
    // type.
    return (ActivityLotteryBinding)bind(component, view, R.layout.activity_lottery);
  }
}
