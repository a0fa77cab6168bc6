/*
 * Declares the home fragment layout's views as public final fields and the factory methods that
 * create or attach the binding, leaving setFragment to a generated subclass. The inflate overloads
 * pass R.layout.fragment_home to inflateInternal. The bind overloads look up the binding for an
 * existing view of that layout. The constructor stores eleven views in parameter order, and the
 * subclass supplies them in that order.
 */
package com.zentalio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zentalio.common.widget.tablayout.SlidingTabLayout;
import com.zentalio.home.R;
import com.zentalio.home.ui.HomeFragment;

/**
 * Binding for fragment_home: the quick menu list, the tab strip over two pagers and the search, filter,
 * activity and active-value buttons that call the fragment's click.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final ImageButton ivFilter;

  @NonNull
  public final ImageButton ivSearch;

  @NonNull
  public final ConstraintLayout layTopInfoFghome;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvActivite;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View viewTop;

  /**
   * The HomeFragment from the last setFragment call. It is null until the subclass stores one, and
   * getFragment returns it unchecked.
   */
  @Bindable
  protected HomeFragment mFragment;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, ImageButton ivFilter, ImageButton ivSearch, ConstraintLayout layTopInfoFghome, RecyclerView recyclerView, SlidingTabLayout tabLayout, CollapsingToolbarLayout toolbarLayout, TextView tvActivite, ViewPager viewPager, ViewPager2 viewPager2, View viewTop) {
    // _localFieldCount tells ViewDataBinding how many observable fields it tracks for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.layTopInfoFghome = layTopInfoFghome;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvActivite = tvActivite;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
    this.viewTop = viewTop;
  }

  /**
   * The implementing class is expected to store the fragment in mFragment and schedule a rebind so
   * click wiring follows it.
   */
  public abstract void setFragment(@Nullable HomeFragment fragment);

  @Nullable
  public HomeFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root and the
    // binding still refers to the layout's own root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so layout params from a parent are not
    // applied and the caller must insert the view.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_home layout, so the binding looked up for it is of
    // this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
