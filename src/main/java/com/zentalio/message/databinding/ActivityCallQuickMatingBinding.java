// Generated form of the data-binding class for layout activity_call_quick_mating (written by hand: the databinding compiler is not in this build).
package com.zentalio.message.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.message.ui.call.CallQuickMatingActivity;
import com.zentalio.message.widget.myBubbleView.BullbeBeautyView;
import android.view.View;
import com.zentalio.message.R;

/**
 * Abstract binding for the quick-match call screen. It exposes five views, the included toolbar's
 * binding and the bound CallQuickMatingActivity, and its static methods inflate or bind
 * activity_call_quick_mating and return this type.
 */
public abstract class ActivityCallQuickMatingBinding extends ViewDataBinding {
  /**
   * This is the only view that ActivityCallQuickMatingBindingImpl wires to the activity's click
   * handler.
   */
  @NonNull
  public final ConstraintLayout clQuickMating;

  @NonNull
  public final BullbeBeautyView layBullbeview;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvQuickMating;

  @NonNull
  public final TextView tvTip;

  /**
   * Written by the subclass's setActivity and read by its executeBindings to build the click
   * listener.
   */
  @Bindable
  protected CallQuickMatingActivity mActivity;

  /**
   * Parameter order is fixed by the subclass call, not by names: clQuickMating receives
   * bindings[6] and svga receives bindings[4].
   */
  protected ActivityCallQuickMatingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clQuickMating, BullbeBeautyView layBullbeview, SVGAImageView svga, LayoutCommonToolbarBinding toolbarLayout, TextView tvQuickMating, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clQuickMating = clQuickMating;
    this.layBullbeview = layBullbeview;
    this.svga = svga;
    this.toolbarLayout = toolbarLayout;
    this.tvQuickMating = tvQuickMating;
    this.tvTip = tvTip;
  }

  public abstract void setActivity(@Nullable CallQuickMatingActivity activity);

  @Nullable
  public CallQuickMatingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCallQuickMatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallQuickMatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_call_quick_mating and returns the binding for its root.
    return ViewDataBinding.<ActivityCallQuickMatingBinding>inflateInternal(inflater, R.layout.activity_call_quick_mating, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallQuickMatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallQuickMatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallQuickMatingBinding>inflateInternal(inflater, R.layout.activity_call_quick_mating, null, false, component);
  }

  @NonNull
  public static ActivityCallQuickMatingBinding bind(@NonNull View view) {
    // Wraps an existing root that was inflated from activity_call_quick_mating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallQuickMatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's general return type.
    return (ActivityCallQuickMatingBinding)bind(component, view, R.layout.activity_call_quick_mating);
  }
}
