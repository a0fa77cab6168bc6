/*
 * Abstract binding for activity_my_wallet_bills_record. It exposes a RecyclerView, a
 * SmartRefreshLayout, the included toolbar binding and the bindable activity variable. Static
 * factories inflate or bind the layout, and those without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The concrete subclass maps the views, passes them to the
 * protected constructor and implements setActivity.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.wallet.MyWalletBillsRecordActivity;

public abstract class ActivityMyWalletBillsRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  /**
   * Null until setActivity is called. The concrete binding marks it dirty on change, though it
   * binds no view from it.
   */
  @Bindable
  protected MyWalletBillsRecordActivity mActivity;

  /**
   * _localFieldCount is the number of observed fields; the concrete binding passes 1, for the
   * toolbar.
   */
  protected ActivityMyWalletBillsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, LayoutCommonToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setActivity(@Nullable MyWalletBillsRecordActivity activity);

  @Nullable
  public MyWalletBillsRecordActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMyWalletBillsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletBillsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_my_wallet_bills_record, attaching to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityMyWalletBillsRecordBinding>inflateInternal(inflater, R.layout.activity_my_wallet_bills_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWalletBillsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletBillsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityMyWalletBillsRecordBinding>inflateInternal(inflater, R.layout.activity_my_wallet_bills_record, null, false, component);
  }

  public static ActivityMyWalletBillsRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWalletBillsRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_my_wallet_bills_record, or the cast to this type fails.
    return (ActivityMyWalletBillsRecordBinding)bind(component, view, R.layout.activity_my_wallet_bills_record);
  }
}
