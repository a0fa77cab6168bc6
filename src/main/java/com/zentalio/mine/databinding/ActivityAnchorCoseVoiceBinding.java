/*
 * Exposes the views of the activity_anchor_cose_voice layout as typed fields: minus and plus
 * FrameLayouts, duration, number and price TextViews, and the common toolbar binding. It also
 * holds the AnchorCostVoiceActivity variable that the layout binds to. Callers create it through
 * the static inflate methods or attach it to an existing view with bind, both routed through
 * ViewDataBinding to the concrete subclass. Once setActivity has been called, the subclass
 * attaches the activity's click handling to the two FrameLayouts.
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
import com.zentalio.mine.ui.anchor.AnchorCostVoiceActivity;

public abstract class ActivityAnchorCoseVoiceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMinus;

  @NonNull
  public final FrameLayout flPlus;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  /**
   * This binding writes nothing to the duration view; it is found by id and reached through this
   * field, as are tvNumber and tvPrice.
   */
  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  /**
   * Returned by getActivity. It remains null until setActivity in the subclass assigns it.
   */
  @Bindable
  protected AnchorCostVoiceActivity mActivity;

  protected ActivityAnchorCoseVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flMinus, FrameLayout flPlus, LayoutCommonToolbarBinding toolbarLayout, TextView tvDuration, TextView tvNumber, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMinus = flMinus;
    this.flPlus = flPlus;
    this.toolbarLayout = toolbarLayout;
    this.tvDuration = tvDuration;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
  }

  /**
   * The subclass records the activity, marks it dirty and requests a rebind. With null, both
   * FrameLayouts receive a null listener on the next pass.
   */
  public abstract void setActivity(@Nullable AnchorCostVoiceActivity activity);

  @Nullable
  public AnchorCostVoiceActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAnchorCoseVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise does the same as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnchorCoseVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnchorCoseVoiceBinding>inflateInternal(inflater, R.layout.activity_anchor_cose_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnchorCoseVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnchorCoseVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller decides where the root goes.
    return ViewDataBinding.<ActivityAnchorCoseVoiceBinding>inflateInternal(inflater, R.layout.activity_anchor_cose_voice, null, false, component);
  }

  public static ActivityAnchorCoseVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnchorCoseVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns this layout's binding for an already inflated view, cast to this type.
    return (ActivityAnchorCoseVoiceBinding)bind(component, view, R.layout.activity_anchor_cose_voice);
  }
}
