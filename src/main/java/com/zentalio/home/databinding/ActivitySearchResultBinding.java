/*
 * Declares the views and factory methods for the search-result layout and leaves storing the
 * activity to a subclass. Every inflate overload ends in inflateInternal with
 * R.layout.activity_search_result. The bind overloads attach to a view already inflated from that
 * layout. The constructor stores the given views once, in parameter order.
 */
package com.zentalio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zentalio.common.widget.EditTextField;
import com.zentalio.home.R;
import com.zentalio.home.ui.search.SearchResultActivity;

/**
 * Binding for activity_search_result: the search field and back button over the posts and users tabs.
 */
public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final EditTextField etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Holds the activity last passed to setActivity. It is null until then, and getActivity returns
   * it unchanged.
   */
  @Bindable
  protected SearchResultActivity mActivity;

  protected ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextField etSearch, ImageView ivBack, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager2) {
    // _localFieldCount tells ViewDataBinding how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  /**
   * The implementing class stores the activity, marks the binding dirty and requests a rebind so
   * the click listener follows the new value.
   */
  public abstract void setActivity(@Nullable SearchResultActivity activity);

  @Nullable
  public SearchResultActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the usual LayoutInflater rule: when true and root is non-null, the
    // inflated layout is added to root.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, null, false, component);
  }

  public static ActivitySearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of a layout inflated from activity_search_result, so
    // the binding found or created for it is of this type.
    return (ActivitySearchResultBinding)bind(component, view, R.layout.activity_search_result);
  }
}
