/*
 * Base binding type for the greetings-settings layout. It holds final references to three
 * LinearLayout rows, three TextViews and the included common toolbar binding, plus the bindable
 * activity variable. The static inflate and bind factories resolve the activity_greetings_settings
 * layout through ViewDataBinding and return the concrete subclass, which implements setActivity
 * and wires the rows' clicks.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.chatSettings.GreetingsSettingsActivity;

public abstract class ActivityGreetingsSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvVoice;

  @Bindable
  protected GreetingsSettingsActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The views
   * arrive already cast from the subclass's bindings array and are never reassigned.
   */
  protected ActivityGreetingsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llPicture, LinearLayout llText, LinearLayout llVoice, LayoutCommonToolbarBinding toolbarLayout, TextView tvPicture, TextView tvText, TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPicture = llPicture;
    this.llText = llText;
    this.llVoice = llVoice;
    this.toolbarLayout = toolbarLayout;
    this.tvPicture = tvPicture;
    this.tvText = tvText;
    this.tvVoice = tvVoice;
  }

  /**
   * The implementation also sets a dirty bit and schedules a rebind, so assigning mActivity
   * directly would not update the click handlers.
   */
  public abstract void setActivity(@Nullable GreetingsSettingsActivity activity);

  @Nullable
  public GreetingsSettingsActivity getActivity() {
    // Returns the last value set, or null before any setActivity call.
    return mActivity;
  }

  @NonNull
  public static ActivityGreetingsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreetingsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true. Either way, root is used as
    // the parent when the view tree is created.
    return ViewDataBinding.<ActivityGreetingsSettingsBinding>inflateInternal(inflater, R.layout.activity_greetings_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGreetingsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreetingsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityGreetingsSettingsBinding>inflateInternal(inflater, R.layout.activity_greetings_settings, null, false, component);
  }

  public static ActivityGreetingsSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGreetingsSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from this same layout; a view from another layout does not
    // produce this type.
    return (ActivityGreetingsSettingsBinding)bind(component, view, R.layout.activity_greetings_settings);
  }
}
