/*
 * Abstract binding for the activity_my_integral layout. It holds final references to a TabLayout,
 * the included toolbar binding, three TextViews and a ViewPager2, plus the bindable activity
 * variable. Its static factories inflate that layout or bind an existing view to it. A concrete
 * subclass maps the views and hands them to the protected constructor. setActivity is abstract;
 * the concrete binding stores the value and marks it dirty for the next pass.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.integral.MyIntegralActivity;

public abstract class ActivityMyIntegralBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvCashcountMi;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvMyBalance;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The activity bound into the layout. It is null until setActivity is called, and the concrete
   * binding reads it when it wires the tvDetails click handler.
   */
  @Bindable
  protected MyIntegralActivity mActivity;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments are
   * stored as given and never reassigned.
   */
  protected ActivityMyIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, LayoutCommonToolbarBinding toolbarLayout, TextView tvCashcountMi, TextView tvDetails, TextView tvMyBalance, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvCashcountMi = tvCashcountMi;
    this.tvDetails = tvDetails;
    this.tvMyBalance = tvMyBalance;
    this.viewPager2 = viewPager2;
  }

  public abstract void setActivity(@Nullable MyIntegralActivity activity);

  @Nullable
  public MyIntegralActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; when attachToRoot is true, the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_my_integral and returns the binding created for
    // it, typed by the generic argument.
    return ViewDataBinding.<ActivityMyIntegralBinding>inflateInternal(inflater, R.layout.activity_my_integral, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout parameters from the XML are not applied until the
    // caller adds the view somewhere.
    return ViewDataBinding.<ActivityMyIntegralBinding>inflateInternal(inflater, R.layout.activity_my_integral, null, false, component);
  }

  public static ActivityMyIntegralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyIntegralBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_my_integral; the layout id tells the binder
    // which binding to build.
    return (ActivityMyIntegralBinding)bind(component, view, R.layout.activity_my_integral);
  }
}
