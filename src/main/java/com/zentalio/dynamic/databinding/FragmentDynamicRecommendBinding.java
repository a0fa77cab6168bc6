/*
 * Declares the typed view holder for the recommend fragment's layout: a list inside a refresh
 * layout plus a bindable fragment reference. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the fragment_dynamic_recommend layout id. A
 * concrete subclass supplies the views through the protected constructor and implements
 * setFragment.
 */
package com.zentalio.dynamic.databinding;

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
import com.zentalio.dynamic.R;
import com.zentalio.dynamic.ui.DynamicRecommendFragment;

/**
 * Binding for fragment_dynamic_recommend; its fragment variable is stored only.
 */
public abstract class FragmentDynamicRecommendBinding extends ViewDataBinding {
  /**
   * The list inside smartRefreshLayout; the caller sets its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Returned by getFragment; only the subclass's setFragment writes it.
   */
  @Bindable
  protected DynamicRecommendFragment mFragment;

  /**
   * _localFieldCount is how many observable local fields the subclass tracks; it is passed
   * straight to ViewDataBinding.
   */
  protected FragmentDynamicRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Its effect, stored only or also scheduling a rebind, depends on the subclass.
   */
  public abstract void setFragment(@Nullable DynamicRecommendFragment fragment);

  @Nullable
  public DynamicRecommendFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and otherwise matches the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicRecommendBinding>inflateInternal(inflater, R.layout.fragment_dynamic_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes are not applied; a fragment
    // usually passes its container through the three-argument form instead.
    return ViewDataBinding.<FragmentDynamicRecommendBinding>inflateInternal(inflater, R.layout.fragment_dynamic_recommend, null, false, component);
  }

  @NonNull
  public static FragmentDynamicRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_dynamic_recommend layout; the generic
    // result is cast to this type.
    return (FragmentDynamicRecommendBinding)bind(component, view, R.layout.fragment_dynamic_recommend);
  }
}
