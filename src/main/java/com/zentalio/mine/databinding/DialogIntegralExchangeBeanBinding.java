/*
 * Holds typed references to the close icon and three text views of the
 * dialog_integral_exchange_bean layout, and supplies static factories that inflate or bind that
 * layout. The overloads without a component argument pass DataBindingUtil's default component on,
 * and the deprecated overloads call ViewDataBinding with R.layout.dialog_integral_exchange_bean.
 * Unlike the activity bindings it declares no variable, so it only gives access to views. The
 * subclass fills the fields once through the protected constructor.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zentalio.mine.R;

public abstract class DialogIntegralExchangeBeanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBean;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvSure;

  /**
   * _localFieldCount is how many observed fields the base tracks; the subclass passes 0 since
   * nothing is observed.
   */
  protected DialogIntegralExchangeBeanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TextView tvBean, TextView tvIntegral, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvBean = tvBean;
    this.tvIntegral = tvIntegral;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogIntegralExchangeBeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIntegralExchangeBeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; a null root leaves it unattached.
    return ViewDataBinding.<DialogIntegralExchangeBeanBinding>inflateInternal(inflater, R.layout.dialog_integral_exchange_bean, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIntegralExchangeBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIntegralExchangeBeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning a detached root view.
    return ViewDataBinding.<DialogIntegralExchangeBeanBinding>inflateInternal(inflater, R.layout.dialog_integral_exchange_bean, null, false, component);
  }

  public static DialogIntegralExchangeBeanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIntegralExchangeBeanBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; lookup is by layout id before the cast.
    return (DialogIntegralExchangeBeanBinding)bind(component, view, R.layout.dialog_integral_exchange_bean);
  }
}
