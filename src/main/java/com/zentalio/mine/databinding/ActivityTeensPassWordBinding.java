/*
 * Holds typed references to the views of the activity_teens_pass_word layout and supplies the
 * static factories that inflate or bind it. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, and those hand
 * R.layout.activity_teens_pass_word to ViewDataBinding. A concrete subclass fills the final view
 * fields through the protected constructor and implements setActivity, which writes the mActivity
 * field that getActivity reads back.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.GjySerialnumberLayout;
import com.zentalio.mine.ui.settings.TeensPassWordActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;

/**
 * Binding for the activity_teens_pass_word layout; fields are the views with ids, filled once in the constructor.
 */
public abstract class ActivityTeensPassWordBinding extends ViewDataBinding {
  /**
   * A nested binding for the included toolbar layout rather than a plain view, so its own views
   * are reached through it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final GjySerialnumberLayout vCode;

  @Bindable
  protected TeensPassWordActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 1, for the toolbar binding.
   */
  protected ActivityTeensPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonToolbarBinding toolbarLayout, TextView tvSendSms, TextView tvTopTips, GjySerialnumberLayout vCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.tvSendSms = tvSendSms;
    this.tvTopTips = tvTopTips;
    this.vCode = vCode;
  }

  public abstract void setActivity(@Nullable TeensPassWordActivity activity);

  @Nullable
  public TeensPassWordActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityTeensPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeensPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may be null, in which case
    // nothing is attached.
    return ViewDataBinding.<ActivityTeensPassWordBinding>inflateInternal(inflater, R.layout.activity_teens_pass_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeensPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeensPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root view is
    // detached.
    return ViewDataBinding.<ActivityTeensPassWordBinding>inflateInternal(inflater, R.layout.activity_teens_pass_word, null, false, component);
  }

  public static ActivityTeensPassWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeensPassWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of this layout; the base bind looks the binding up by
    // layout id.
    return (ActivityTeensPassWordBinding)bind(component, view, R.layout.activity_teens_pass_word);
  }
}
