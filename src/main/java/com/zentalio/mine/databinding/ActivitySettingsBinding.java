/*
 * Declares the typed view fields of the main settings screen and the factory methods that inflate
 * or bind it. Every inflate and bind variant ends in one ViewDataBinding call that names the
 * activity_settings layout. Variants without a component substitute the default component. The
 * subclass implements setActivity and chooses whether changing mActivity dirties anything. The
 * fields cover two clickable rows, a push switch, the included toolbar and eleven text views, all
 * set once and never reassigned.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.ui.settings.SettingsActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;

/**
 * Binding for the activity_settings layout; fields are the views with ids, filled once in the constructor.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCleanCache;

  @NonNull
  public final LinearLayout llVersionUpdate;

  /**
   * This is a plain platform Switch, not a compat switch, so the layout must use the same class or
   * the cast in the subclass fails.
   */
  @NonNull
  public final Switch switchPush;

  /**
   * This is a child binding rather than a view. Its root view and fields are reached through it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvChatSetting;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvMsgAlert;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTeens;

  @NonNull
  public final TextView tvVersion;

  /**
   * Bindable so that layout expressions may read it. It holds null until setActivity runs.
   */
  @Bindable
  protected SettingsActivity mActivity;

  /**
   * The fifteen view arguments must come in exactly this order. The subclass supplies them from
   * slot positions that follow a different order.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCleanCache, LinearLayout llVersionUpdate, Switch switchPush, LayoutCommonToolbarBinding toolbarLayout, TextView tvAbout, TextView tvAccount, TextView tvBeauty, TextView tvCache, TextView tvChatSetting, TextView tvExit, TextView tvMsgAlert, TextView tvNew, TextView tvPrivacy, TextView tvTeens, TextView tvVersion) {
    // _localFieldCount sizes the base class's table of observed fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCleanCache = llCleanCache;
    this.llVersionUpdate = llVersionUpdate;
    this.switchPush = switchPush;
    this.toolbarLayout = toolbarLayout;
    this.tvAbout = tvAbout;
    this.tvAccount = tvAccount;
    this.tvBeauty = tvBeauty;
    this.tvCache = tvCache;
    this.tvChatSetting = tvChatSetting;
    this.tvExit = tvExit;
    this.tvMsgAlert = tvMsgAlert;
    this.tvNew = tvNew;
    this.tvPrivacy = tvPrivacy;
    this.tvTeens = tvTeens;
    this.tvVersion = tvVersion;
  }

  /**
   * The concrete class sets the policy for rebinding when the activity changes.
   */
  public abstract void setActivity(@Nullable SettingsActivity activity);

  @Nullable
  public SettingsActivity getActivity() {
    // Returns the last value given to setActivity, possibly null.
    return mActivity;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and its deprecated twin differ only in who supplies the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_settings and returns the binding attached to its root. The attachToRoot
    // flag decides whether the tree joins root.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, keeping the inflation path shared with the deprecated
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no layout parameters until a caller attaches
    // it.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Expects the root view of an activity_settings tree. Any other view does not map to this
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies which binding class the base lookup should produce. That is what
    // makes the cast to this type hold.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
