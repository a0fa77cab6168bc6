/*
 * Exposes typed handles for the list and refresh layout in fragment_interactive_message, a
 * bindable host-fragment field, and static factories for the binding. Each inflate form ends in
 * ViewDataBinding.inflateInternal and each bind form in ViewDataBinding.bind with
 * R.layout.fragment_interactive_message; forms lacking a component argument supply
 * DataBindingUtil.getDefaultComponent(). setFragment is left to the subclass, which writes the
 * mFragment field that getFragment returns.
 */
package com.zentalio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.message.R;

public abstract class FragmentInteractiveMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  @Bindable
  protected com.zentalio.message.ui.interactiveMessage.InteractiveMessageFragment mFragment;

  /**
   * _localFieldCount goes straight to the parent; the subclass in this package passes 0.
   */
  protected FragmentInteractiveMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setFragment(@Nullable com.zentalio.message.ui.interactiveMessage.InteractiveMessageFragment fragment);

  /**
   * Returns null while no fragment has been set.
   */
  @Nullable
  public com.zentalio.message.ui.interactiveMessage.InteractiveMessageFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout params and the view is left
    // unattached.
    return ViewDataBinding.<FragmentInteractiveMessageBinding>inflateInternal(inflater, R.layout.fragment_interactive_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view with no parent, so it starts detached.
    return ViewDataBinding.<FragmentInteractiveMessageBinding>inflateInternal(inflater, R.layout.fragment_interactive_message, null, false, component);
  }

  public static FragmentInteractiveMessageBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInteractiveMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to this binding type.
    return (FragmentInteractiveMessageBinding)bind(component, view, R.layout.fragment_interactive_message);
  }
}
