/*
 * Exposes the views of the interactive message screen as typed fields and supplies static
 * factories that either inflate the layout or attach to a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_interactive_message, and the data binding runtime fills the final fields
 * through the protected constructor. The activity variable is written by subclasses through
 * setActivity and read back by getActivity, which returns null until it has been set.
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

public abstract class ActivityInteractiveMessageBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator1;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final com.zentalio.common.databinding.LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager2;

  @Bindable
  protected com.zentalio.message.ui.interactiveMessage.InteractiveMessageActivity mActivity;

  protected ActivityInteractiveMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator1,
      com.google.android.material.tabs.TabLayout tabLayout,
      com.zentalio.common.databinding.LayoutCommonToolbarBinding toolbarLayout,
      androidx.viewpager2.widget.ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator1 = magicIndicator1;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager2 = viewPager2;
  }

  public abstract void setActivity(@Nullable com.zentalio.message.ui.interactiveMessage.InteractiveMessageActivity activity);

  @Nullable
  public com.zentalio.message.ui.interactiveMessage.InteractiveMessageActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view stays detached;
    // with true it is added to root.
    return ViewDataBinding.<ActivityInteractiveMessageBinding>inflateInternal(inflater, R.layout.activity_interactive_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout's root layout_ attributes have no parent to resolve against
    // until the view is added somewhere.
    return ViewDataBinding.<ActivityInteractiveMessageBinding>inflateInternal(inflater, R.layout.activity_interactive_message, null, false, component);
  }

  public static ActivityInteractiveMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInteractiveMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_interactive_message layout; the cast relies on the
    // runtime returning the binding registered for that layout id.
    return (ActivityInteractiveMessageBinding)bind(component, view, R.layout.activity_interactive_message);
  }
}
