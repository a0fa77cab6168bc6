/*
 * Exposes the single RecyclerView of the fragment_exchange_bean layout, together with the static
 * factories that create a binding for it or attach one. Overloads that take no component fetch
 * DataBindingUtil's default component and forward. The four-argument inflate and the two-argument
 * bind hand the layout id to ViewDataBinding, which chooses the concrete binding class.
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
import com.zentalio.mine.R;

public abstract class FragmentExchangeBeanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView is fixed here and never reassigned; the base class receives the observable-field
   * count.
   */
  protected FragmentExchangeBeanBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentExchangeBeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeBeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case it gives no layout parameters and attachToRoot has nothing
    // to attach to.
    return ViewDataBinding.<FragmentExchangeBeanBinding>inflateInternal(inflater, R.layout.fragment_exchange_bean, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExchangeBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeBeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeBeanBinding>inflateInternal(inflater, R.layout.fragment_exchange_bean, null, false, component);
  }

  public static FragmentExchangeBeanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExchangeBeanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_exchange_bean.
    return (FragmentExchangeBeanBinding)bind(component, view, R.layout.fragment_exchange_bean);
  }
}
