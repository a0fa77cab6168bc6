/*
 * Holds typed references to the six views of the bottom dialog for exchanging balance into beans:
 * a top ConstraintLayout, an ImageButton named ivBack, a RecyclerView and three TextViews. The
 * protected constructor assigns the final fields once from the views a concrete subclass locates.
 * The static inflate overloads route through inflateInternal with
 * R.layout.dialog_balance_exchange_bean_bottom, and the bind overloads attach to an existing view.
 * Both use the default DataBindingComponent unless another component is passed.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.R;

public abstract class DialogBalanceExchangeBeanBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow alphabetical field order, not layout order, so a subclass must pass each
   * view in the matching position or the casts will fail.
   */
  protected DialogBalanceExchangeBeanBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, ImageButton ivBack, RecyclerView recyclerView,
      TextView tvExchange, TextView tvNumber, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvExchange = tvExchange;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBalanceExchangeBeanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This supplies the default component and forwards to the four-argument overload, which does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBalanceExchangeBeanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, attaches it to root only when attachToRoot is true,
    // and returns the binding for the inflated view.
    return ViewDataBinding.<DialogBalanceExchangeBeanBottomBinding>inflateInternal(inflater, R.layout.dialog_balance_exchange_bean_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBalanceExchangeBeanBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBalanceExchangeBeanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the view detached, for example to be set as the
    // content of a bottom dialog.
    return ViewDataBinding.<DialogBalanceExchangeBeanBottomBinding>inflateInternal(inflater, R.layout.dialog_balance_exchange_bean_bottom, null, false, component);
  }

  public static DialogBalanceExchangeBeanBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBalanceExchangeBeanBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns for this layout id.
    return (DialogBalanceExchangeBeanBottomBinding)bind(component, view, R.layout.dialog_balance_exchange_bean_bottom);
  }
}
