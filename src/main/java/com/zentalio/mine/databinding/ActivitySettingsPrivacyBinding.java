/*
 * Holds typed references to the views of the privacy settings layout (three row containers, three
 * switches and an included common toolbar) plus a bindable activity variable. Callers get an
 * instance through inflate, which inflates R.layout.activity_settings_privacy, or through bind,
 * which attaches to a view already inflated from that layout. Both paths hand off to
 * ViewDataBinding and use the default component unless the caller passes one. A concrete subclass
 * receives the views in the constructor and must implement setActivity, while getActivity reads
 * the shared mActivity field.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.settings.SettingsPrivacyActivity;

public abstract class ActivitySettingsPrivacyBinding extends ViewDataBinding {

  /**
   * Each row container below pairs with the switch that has the same suffix; all view fields are
   * final, set once in the constructor and declared non-null.
   */
  @NonNull
  public final LinearLayout llGiftShow;

  @NonNull
  public final LinearLayout llPersonalization;

  @NonNull
  public final LinearLayout llUseMount;

  @NonNull
  public final Switch switchGiftShow;

  @NonNull
  public final Switch switchPersonalization;

  @NonNull
  public final Switch switchUseMount;

  /**
   * This is the binding of the included toolbar layout, not a plain view, so it has its own
   * bindings to run and invalidate.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  /**
   * Written by the subclass's setActivity and read back by getActivity; it stays null until an
   * activity is set.
   */
  @Bindable
  protected SettingsPrivacyActivity mActivity;

  /**
   * The views arrive already located by the caller; _localFieldCount is the number of observable
   * local fields the subclass tracks.
   */
  protected ActivitySettingsPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llGiftShow, LinearLayout llPersonalization,
      LinearLayout llUseMount, Switch switchGiftShow, Switch switchPersonalization,
      Switch switchUseMount, LayoutCommonToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGiftShow = llGiftShow;
    this.llPersonalization = llPersonalization;
    this.llUseMount = llUseMount;
    this.switchGiftShow = switchGiftShow;
    this.switchPersonalization = switchPersonalization;
    this.switchUseMount = switchUseMount;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setActivity(@Nullable SettingsPrivacyActivity activity);

  @Nullable
  public SettingsPrivacyActivity getActivity() {
    return mActivity;
  }

  /**
   * Inflates with no parent, so the root view is returned unattached.
   */
  @NonNull
  public static ActivitySettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so this overload also returns an unattached
    // view.
    return ViewDataBinding.<ActivitySettingsPrivacyBinding>inflateInternal(inflater, R.layout.activity_settings_privacy, null, false, component);
  }

  @NonNull
  public static ActivitySettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsPrivacyBinding>inflateInternal(inflater, R.layout.activity_settings_privacy, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from the privacy layout instead of inflating a new one.
   */
  public static ActivitySettingsPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static ActivitySettingsPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_settings_privacy.
    return (ActivitySettingsPrivacyBinding)bind(component, view, R.layout.activity_settings_privacy);
  }
}
