/*
 * Declares typed handles for six views of fragment_message, among them a banner, a tab strip, a
 * toolbar and both a ViewPager and a ViewPager2, plus a bindable host-fragment field and static
 * factories for the binding. Inflate overloads reach ViewDataBinding.inflateInternal and bind
 * overloads ViewDataBinding.bind with R.layout.fragment_message, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass supplies setFragment, which writes the field
 * that getFragment reads.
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

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final com.zentalio.common.widget.tablayout.SlidingTabLayout tabLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvClean;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager2;

  /**
   * Null until setFragment stores a fragment.
   */
  @Bindable
  protected com.zentalio.message.ui.MessageFragment mFragment;

  /**
   * The six views arrive in this order and each is stored once into its final field.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner banner,
      com.zentalio.common.widget.tablayout.SlidingTabLayout tabLayout,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvClean,
      androidx.viewpager.widget.ViewPager viewPager,
      androidx.viewpager2.widget.ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvClean = tvClean;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
  }

  public abstract void setFragment(@Nullable com.zentalio.message.ui.MessageFragment fragment);

  @Nullable
  public com.zentalio.message.ui.MessageFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot says whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and false, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    // Builds a binding for a view already inflated from fragment_message, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id mapping to this binding type.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
