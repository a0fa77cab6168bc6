/*
 * Gives typed access to activity_anchor_cose_chat: flMinus, flPlus, two TextViews and the included
 * toolbar's binding. It also holds the AnchorCostChatActivity that handles the layout's clicks.
 * Instances come from the static inflate and bind methods, which resolve the concrete subclass
 * through ViewDataBinding by the layout's resource id.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.anchor.AnchorCostChatActivity;

public abstract class ActivityAnchorCoseChatBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMinus;

  @NonNull
  public final FrameLayout flPlus;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNumber;

  /**
   * Read back through getActivity. It is written only by the subclass's setActivity, which also
   * marks the binding dirty.
   */
  @Bindable
  protected AnchorCostChatActivity mActivity;

  /**
   * Each view argument is stored as it is in its final field. _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ActivityAnchorCoseChatBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flMinus, FrameLayout flPlus, LayoutCommonToolbarBinding toolbarLayout, TextView tvDuration, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMinus = flMinus;
    this.flPlus = flPlus;
    this.toolbarLayout = toolbarLayout;
    this.tvDuration = tvDuration;
    this.tvNumber = tvNumber;
  }

  public abstract void setActivity(@Nullable AnchorCostChatActivity activity);

  @Nullable
  public AnchorCostChatActivity getActivity() {
    return mActivity;
  }

  /**
   * Supplies the default DataBindingComponent and inflates through the four-argument form.
   */
  @NonNull
  public static ActivityAnchorCoseChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnchorCoseChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnchorCoseChatBinding>inflateInternal(inflater, R.layout.activity_anchor_cose_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnchorCoseChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnchorCoseChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnchorCoseChatBinding>inflateInternal(inflater, R.layout.activity_anchor_cose_chat, null, false, component);
  }

  /**
   * Binds to an existing root view of activity_anchor_cose_chat instead of inflating a new one.
   */
  public static ActivityAnchorCoseChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnchorCoseChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAnchorCoseChatBinding)bind(component, view, R.layout.activity_anchor_cose_chat);
  }
}
