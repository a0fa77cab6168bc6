/*
 * Abstract binding for the wallet withdrawal layout. It holds final references to the layout's
 * RecyclerView, three TextViews and the included toolbar binding, plus the bindable activity
 * variable. Each static inflate and bind factory ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_my_wallet_withdrawal. The concrete subclass fills the references from its
 * mapped view array and attaches the activity's click handler to tvWithdrawal.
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
import androidx.recyclerview.widget.RecyclerView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.wallet.WithdrawalActivity;

public abstract class ActivityMyWalletWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Read back through getActivity. In the shown code it is assigned only by the subclass's
   * setActivity, which also reports the change through notifyPropertyChanged(BR.activity).
   */
  @Bindable
  protected WithdrawalActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable local fields to track. The subclass
   * passes 1, for the toolbar binding.
   */
  protected ActivityMyWalletWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LayoutCommonToolbarBinding toolbarLayout, TextView tvAlipay, TextView tvBalance, TextView tvWithdrawal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.tvAlipay = tvAlipay;
    this.tvBalance = tvBalance;
    this.tvWithdrawal = tvWithdrawal;
  }

  /**
   * The subclass stores the activity, marks it dirty and requests a rebind, so the next pass
   * rewires the click handler on tvWithdrawal.
   */
  public abstract void setActivity(@Nullable WithdrawalActivity activity);

  @Nullable
  public WithdrawalActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMyWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument may be null; inflateInternal inflates the withdrawal layout and
    // returns its binding.
    return ViewDataBinding.<ActivityMyWalletWithdrawalBinding>inflateInternal(inflater, R.layout.activity_my_wallet_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root view is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWalletWithdrawalBinding>inflateInternal(inflater, R.layout.activity_my_wallet_withdrawal, null, false, component);
  }

  /**
   * The view must have been inflated from activity_my_wallet_withdrawal, since the result of the
   * base bind is cast to this type.
   */
  public static ActivityMyWalletWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWalletWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyWalletWithdrawalBinding)bind(component, view, R.layout.activity_my_wallet_withdrawal);
  }
}
