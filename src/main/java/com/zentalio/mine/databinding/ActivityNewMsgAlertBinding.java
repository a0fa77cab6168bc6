/*
 * Holds typed references to the views of R.layout.activity_new_msg_alert: three LinearLayout rows,
 * three Switch toggles and the included toolbar's binding, plus a bindable NewMsgAlertActivity
 * variable. Every inflate and bind helper resolves to that one layout through ViewDataBinding. How
 * setActivity stores the variable, and whether it triggers a rebind, is left to a concrete
 * subclass.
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
import com.zentalio.mine.ui.settings.NewMsgAlertActivity;

public abstract class ActivityNewMsgAlertBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llmusic;

  @NonNull
  public final LinearLayout llvibra;

  @NonNull
  public final LinearLayout llyuelao;

  @NonNull
  public final Switch switchMusic;

  @NonNull
  public final Switch switchVibra;

  @NonNull
  public final Switch switchYL;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  /**
   * Written only by the subclass's setActivity; it starts null and getActivity returns the last
   * stored value, null included.
   */
  @Bindable
  protected NewMsgAlertActivity mActivity;

  /**
   * Each view argument is assigned once to its final field; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ActivityNewMsgAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llmusic, LinearLayout llvibra, LinearLayout llyuelao, Switch switchMusic,
      Switch switchVibra, Switch switchYL, LayoutCommonToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llmusic = llmusic;
    this.llvibra = llvibra;
    this.llyuelao = llyuelao;
    this.switchMusic = switchMusic;
    this.switchVibra = switchVibra;
    this.switchYL = switchYL;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The implementation decides whether storing the activity also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setActivity(@Nullable NewMsgAlertActivity activity);

  @Nullable
  public NewMsgAlertActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityNewMsgAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMsgAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to root.
    return ViewDataBinding.<ActivityNewMsgAlertBinding>inflateInternal(inflater, R.layout.activity_new_msg_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewMsgAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMsgAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view has no parent layout parameters until the
    // caller adds it.
    return ViewDataBinding.<ActivityNewMsgAlertBinding>inflateInternal(inflater, R.layout.activity_new_msg_alert, null, false, component);
  }

  public static ActivityNewMsgAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewMsgAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_new_msg_alert.
    return (ActivityNewMsgAlertBinding)bind(component, view, R.layout.activity_new_msg_alert);
  }
}
