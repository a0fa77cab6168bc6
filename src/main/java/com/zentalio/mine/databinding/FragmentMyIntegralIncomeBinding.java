/*
 * Abstract data-binding class for the fragment_my_integral_income layout, giving callers its
 * RecyclerView and SmartRefreshLayout as non-null fields. The static inflate overloads build a new
 * view tree from that layout through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * view that was already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component. A concrete subclass looks up the two views and hands them
 * to the protected constructor, so the fields are set once and never change.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalio.mine.R;

public abstract class FragmentMyIntegralIncomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Receives views the subclass has already found in the inflated tree. _localFieldCount is passed
   * on unchanged to ViewDataBinding.
   */
  protected FragmentMyIntegralIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentMyIntegralIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyIntegralIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyIntegralIncomeBinding>inflateInternal(inflater, R.layout.fragment_my_integral_income, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyIntegralIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyIntegralIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FragmentMyIntegralIncomeBinding>inflateInternal(inflater, R.layout.fragment_my_integral_income, null, false, component);
  }

  public static FragmentMyIntegralIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyIntegralIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for this layout id and casts it, so the view must be the
    // root of a fragment_my_integral_income layout.
    return (FragmentMyIntegralIncomeBinding)bind(component, view, R.layout.fragment_my_integral_income);
  }
}
