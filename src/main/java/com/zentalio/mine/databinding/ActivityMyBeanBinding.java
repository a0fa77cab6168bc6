/*
 * Gives typed access to the activity_my_bean layout: two payment-method rows, the recharge text,
 * the balance and question texts, a RecyclerView, and the included common toolbar, which is held
 * as its own nested binding. The MyBeanActivity variable feeds click handling in the concrete
 * subclass. Each static inflate or bind overload ends in ViewDataBinding with
 * R.layout.activity_my_bean, and uses the default binding component when none is given.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.bean.MyBeanActivity;

public abstract class ActivityMyBeanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a view: the subclass registers it as a contained binding, and it
   * is invalidated, rebound and given a lifecycle owner together with this one.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Null until setActivity runs; while it is null, the subclass attaches no click listener.
   */
  @Bindable
  protected MyBeanActivity mActivity;

  /**
   * Order matters: llAlipay and llWechat are both LinearLayout, and three TextViews follow, so a
   * swapped argument still compiles but mixes up the fields.
   */
  protected ActivityMyBeanBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAlipay, LinearLayout llWechat, RecyclerView recyclerView, LayoutCommonToolbarBinding toolbarLayout, TextView tvBalance, TextView tvQuestion, TextView tvRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.tvBalance = tvBalance;
    this.tvQuestion = tvQuestion;
    this.tvRecharge = tvRecharge;
  }

  public abstract void setActivity(@Nullable MyBeanActivity activity);

  @Nullable
  public MyBeanActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMyBeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMyBeanBinding>inflateInternal(inflater, R.layout.activity_my_bean, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving it to the caller to place the root.
    return ViewDataBinding.<ActivityMyBeanBinding>inflateInternal(inflater, R.layout.activity_my_bean, null, false, component);
  }

  public static ActivityMyBeanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBeanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_my_bean; the library result is cast to this type.
    return (ActivityMyBeanBinding)bind(component, view, R.layout.activity_my_bean);
  }
}
