/*
 * Exposes the seven views of the fragment_dynamic layout (a Banner, a LinearLayout, an
 * SVGAImageView, a SlidingTabLayout, a Toolbar, a ViewPager and a ViewPager2) together with one
 * bindable DynamicFragment variable. It also supplies static factories that inflate or bind that
 * layout. Subclasses locate the views, pass them to the protected constructor and implement
 * setFragment; the getter here only reads the stored field. All factory overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_dynamic.
 */
package com.zentalio.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;
import com.zentalio.common.widget.tablayout.SlidingTabLayout;
import com.zentalio.dynamic.R;
import com.zentalio.dynamic.ui.DynamicFragment;
import com.youth.banner.Banner;

public abstract class FragmentDynamicBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final SVGAImageView svgaPublish;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected DynamicFragment mFragment;

  protected FragmentDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout llPublish, SVGAImageView svgaPublish, SlidingTabLayout tabLayout,
      Toolbar toolbar, ViewPager viewPager, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llPublish = llPublish;
    this.svgaPublish = svgaPublish;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
  }

  /**
   * Null is allowed; each implementation decides whether a change marks the binding dirty and
   * schedules a pass.
   */
  public abstract void setFragment(@Nullable DynamicFragment fragment);

  @Nullable
  public DynamicFragment getFragment() {
    // Returns null until setFragment has been called with a fragment.
    return mFragment;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_dynamic under root, attaching it only when attachToRoot is true, and
    // returns the binding over the new view tree.
    return ViewDataBinding.<FragmentDynamicBinding>inflateInternal(inflater, R.layout.fragment_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller is responsible for placing the returned root view.
    return ViewDataBinding.<FragmentDynamicBinding>inflateInternal(inflater, R.layout.fragment_dynamic, null, false, component);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_dynamic; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_dynamic, since the layout id selects
    // the binding type.
    return (FragmentDynamicBinding)bind(component, view, R.layout.fragment_dynamic);
  }
}
