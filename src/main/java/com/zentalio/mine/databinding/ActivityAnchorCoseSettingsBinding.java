/*
 * Exposes the views of the activity_anchor_cose_settings layout as typed fields and holds the
 * AnchorCostSettingsActivity variable that the layout binds to. Callers get an instance from one
 * of the static inflate methods, or attach to an already inflated view with bind. Both paths go
 * through ViewDataBinding, which builds the concrete subclass. The caller then passes the activity
 * to setActivity, and the subclass turns it into click handling on the three text views.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.anchor.AnchorCostSettingsActivity;

public abstract class ActivityAnchorCoseSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  /**
   * getActivity returns this value. Only the subclass's setActivity writes it, so it stays null
   * until that call.
   */
  @Bindable
  protected AnchorCostSettingsActivity mActivity;

  protected ActivityAnchorCoseSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonToolbarBinding toolbarLayout, TextView tvChat, TextView tvVideo, TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.tvChat = tvChat;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
  }

  /**
   * The concrete subclass stores the value, marks it dirty and schedules a rebind. Passing null
   * makes the next rebind hand a null listener to the click setup of all three text views.
   */
  public abstract void setActivity(@Nullable AnchorCostSettingsActivity activity);

  @Nullable
  public AnchorCostSettingsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAnchorCoseSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and otherwise behaves like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnchorCoseSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnchorCoseSettingsBinding>inflateInternal(inflater, R.layout.activity_anchor_cose_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnchorCoseSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnchorCoseSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root stays detached until the
    // caller adds it to a view tree.
    return ViewDataBinding.<ActivityAnchorCoseSettingsBinding>inflateInternal(inflater, R.layout.activity_anchor_cose_settings, null, false, component);
  }

  public static ActivityAnchorCoseSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnchorCoseSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (ActivityAnchorCoseSettingsBinding)bind(component, view, R.layout.activity_anchor_cose_settings);
  }
}
