/*
 * Gives typed access to the activity_my_integral_bills_record layout. The inflate overloads create
 * R.layout.activity_my_integral_bills_record through ViewDataBinding.inflateInternal, and bind
 * wraps a root already inflated. The result exposes a SlidingTabLayout, the included toolbar's
 * binding, a ViewPager and a ViewPager2 as final fields. A subclass writes mActivity through
 * setActivity, and getActivity reads it back.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.tablayout.SlidingTabLayout;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.integral.MyIntegralBillsRecordActivity;

public abstract class ActivityMyIntegralBillsRecordBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * This is the nested binding of the included toolbar, not a View; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  /**
   * The layout carries both a ViewPager and a ViewPager2, each stored as its own field, and this
   * class connects neither of them to tabLayout.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected MyIntegralBillsRecordActivity mActivity;

  /**
   * The base class records the component, the root and the observable slot count, and the four
   * views are then stored in argument order, none of them checked for null here.
   */
  protected ActivityMyIntegralBillsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingTabLayout tabLayout, LayoutCommonToolbarBinding toolbarLayout, ViewPager viewPager, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
  }

  public abstract void setActivity(@Nullable MyIntegralBillsRecordActivity activity);

  @Nullable
  public MyIntegralBillsRecordActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMyIntegralBillsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a DataBindingComponent set globally through DataBindingUtil
    // still applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyIntegralBillsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_my_integral_bills_record under root, attaching it only when
    // attachToRoot is true, and returns the binding for that root.
    return ViewDataBinding.<ActivityMyIntegralBillsRecordBinding>inflateInternal(inflater, R.layout.activity_my_integral_bills_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyIntegralBillsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyIntegralBillsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the root gets no parent layout params; the
    // caller must add getRoot() to a window or parent.
    return ViewDataBinding.<ActivityMyIntegralBillsRecordBinding>inflateInternal(inflater, R.layout.activity_my_integral_bills_record, null, false, component);
  }

  public static ActivityMyIntegralBillsRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyIntegralBillsRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_my_integral_bills_record layout, because the
    // layout id passed here selects which binding class bind builds.
    return (ActivityMyIntegralBillsRecordBinding)bind(component, view, R.layout.activity_my_integral_bills_record);
  }
}
