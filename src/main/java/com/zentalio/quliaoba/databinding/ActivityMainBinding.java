/*
 * Abstract data-binding base for the activity_main layout. Each id-tagged view is exposed as a
 * final field, filled once by the constructor. The activity variable is written through
 * setActivity and read through getActivity. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind, always with R.layout.activity_main. The overloads
 * without a component fill in DataBindingUtil's default component.
 */
package com.zentalio.quliaoba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zentalio.quliaoba.MainActivity;
import com.zentalio.quliaoba.R;

/**
 * Binding for activity_main holding every id-tagged view and the activity variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgBgSpeeddating;

  @NonNull
  public final ImageView imgCloseBanner;

  @NonNull
  public final ImageView imgSpeedDating;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ConstraintLayout layBannerMan;

  @NonNull
  public final ConstraintLayout laySpeeddatingTip;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Bindable so that expressions in the layout can refer to it. Only the concrete subclass's
   * setActivity writes it, and it stays null until that is called.
   */
  @Bindable
  protected MainActivity mActivity;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The thirteen views must come in this
   * parameter order, because each is stored in the field of the same name.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Button btn, Button btn1, Button btn2, ConstraintLayout container,
      ImageView imgBgSpeeddating, ImageView imgCloseBanner, ImageView imgSpeedDating,
      CircleIndicator indicator, ConstraintLayout layBannerMan, ConstraintLayout laySpeeddatingTip,
      BottomNavigationView navView, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btn = btn;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.container = container;
    this.imgBgSpeeddating = imgBgSpeeddating;
    this.imgCloseBanner = imgCloseBanner;
    this.imgSpeedDating = imgSpeedDating;
    this.indicator = indicator;
    this.layBannerMan = layBannerMan;
    this.laySpeeddatingTip = laySpeeddatingTip;
    this.navView = navView;
    this.viewPager2 = viewPager2;
  }

  /**
   * The concrete subclass stores the activity and schedules a rebind, so bound expressions see the
   * new value.
   */
  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component to the deprecated overload, which does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated activity_main tree is added to root. Otherwise root
    // only supplies the layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the tree is inflated detached, with no parent layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_main tree. bind returns that layout's binding,
    // which is then cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
