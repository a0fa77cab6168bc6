/*
 * Gives typed access to the RecyclerView of fragment_integral_withdrawal and holds the fragment
 * variable that the layout declares. mFragment is written only through the abstract setFragment,
 * which the concrete binding implements, and getFragment reads it back. The static inflate and
 * bind overloads that take no component supply DataBindingUtil's default component and forward to
 * the ones that pass the layout id to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.integral.IntegralWithdrawalFragment;

public abstract class FragmentIntegralWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected IntegralWithdrawalFragment mFragment;

  protected FragmentIntegralWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The concrete binding stores the value in mFragment, sets its dirty bit, notifies listeners and
   * requests a rebind.
   */
  public abstract void setFragment(@Nullable IntegralWithdrawalFragment fragment);

  @Nullable
  public IntegralWithdrawalFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentIntegralWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntegralWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntegralWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_integral_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntegralWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntegralWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: there is no parent and nothing is attached.
    return ViewDataBinding.<FragmentIntegralWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_integral_withdrawal, null, false, component);
  }

  public static FragmentIntegralWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegralWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_integral_withdrawal inflation.
    return (FragmentIntegralWithdrawalBinding)bind(component, view, R.layout.fragment_integral_withdrawal);
  }
}
