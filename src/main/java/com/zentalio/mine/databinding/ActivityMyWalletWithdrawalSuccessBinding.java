/*
 * Abstract binding for the withdrawal-success layout. It holds final references to the included
 * toolbar binding and three TextViews, plus the bindable activity variable. Each static factory
 * inflates or binds R.layout.activity_my_wallet_withdrawal_success through ViewDataBinding. The
 * concrete subclass fills the references from its mapped slots and attaches the activity's click
 * handler to tvSure.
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
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.wallet.WithdrawalSuccessActivity;

public abstract class ActivityMyWalletWithdrawalSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSure;

  /**
   * Returned by getActivity. In the shown code it is assigned only by the subclass's setActivity,
   * which then notifies BR.activity and requests a rebind.
   */
  @Bindable
  protected WithdrawalSuccessActivity mActivity;

  /**
   * The subclass passes 1 as _localFieldCount, for the toolbar binding it observes.
   */
  protected ActivityMyWalletWithdrawalSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonToolbarBinding toolbarLayout, TextView tvIntegral, TextView tvMoney, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.tvIntegral = tvIntegral;
    this.tvMoney = tvMoney;
    this.tvSure = tvSure;
  }

  /**
   * The subclass sets the activity dirty bit, so the next pass rewires tvSure's click listener.
   */
  public abstract void setActivity(@Nullable WithdrawalSuccessActivity activity);

  @Nullable
  public WithdrawalSuccessActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMyWalletWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the success layout and returns its binding; component may be null.
    return ViewDataBinding.<ActivityMyWalletWithdrawalSuccessBinding>inflateInternal(inflater, R.layout.activity_my_wallet_withdrawal_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWalletWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWalletWithdrawalSuccessBinding>inflateInternal(inflater, R.layout.activity_my_wallet_withdrawal_success, null, false, component);
  }

  /**
   * The view must come from activity_my_wallet_withdrawal_success, because the base bind result is
   * cast to this type.
   */
  public static ActivityMyWalletWithdrawalSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWalletWithdrawalSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyWalletWithdrawalSuccessBinding)bind(component, view, R.layout.activity_my_wallet_withdrawal_success);
  }
}
