/*
 * Declares the view holder for the activity_personal_dynamic layout: a RecyclerView, a
 * SmartRefreshLayout, and the included common toolbar exposed as its own binding. The bindable
 * variable is named fragment but typed as PersonalDynamicActivity. Instances come from the static
 * inflate and bind factories, which pass this layout's ID to the data binding library.
 */
package com.zentalio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.home.R;
import com.zentalio.home.ui.PersonalDynamicActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPersonalDynamicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  /**
   * Written by the subclass's setFragment and null until then.
   */
  @Bindable
  protected PersonalDynamicActivity mFragment;

  /**
   * toolbarLayout is a nested binding object rather than a view, so its own views are reached
   * through it.
   */
  protected ActivityPersonalDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      LayoutCommonToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The concrete subclass decides what happens with the value.
   */
  public abstract void setFragment(@Nullable PersonalDynamicActivity fragment);

  @Nullable
  public PersonalDynamicActivity getFragment() {
    // Returns the stored value unchanged, or null before setFragment has run.
    return mFragment;
  }

  @NonNull
  public static ActivityPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_personal_dynamic under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityPersonalDynamicBinding>inflateInternal(inflater, R.layout.activity_personal_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and no attach.
    return ViewDataBinding.<ActivityPersonalDynamicBinding>inflateInternal(inflater, R.layout.activity_personal_dynamic, null, false, component);
  }

  public static ActivityPersonalDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast assumes the library returns this
    // binding type.
    return (ActivityPersonalDynamicBinding)bind(component, view, R.layout.activity_personal_dynamic);
  }
}
