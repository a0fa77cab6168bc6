/*
 * Gives typed access to the views of the activity_beauty_settings layout: a TXCloudVideoView, a
 * TormeRiaBeautyControl and the included toolbar's own binding, plus a bindable
 * BeautySettingsActivity variable. Callers get an instance from inflate or bind, which pass this
 * layout's resource id to ViewDataBinding. The concrete subclass fills the final fields once in
 * its constructor and implements setActivity.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tormeria.beauty.views.TormeRiaBeautyControl;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.chatSettings.BeautySettingsActivity;

public abstract class ActivityBeautySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TXCloudVideoView tXCloudVideoView;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TormeRiaBeautyControl tormeRiaBeautyControl;

  /**
   * Stays null until setActivity is called; getActivity returns whatever was last stored, with no
   * copy.
   */
  @Bindable
  protected BeautySettingsActivity mActivity;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, the
   * slot it uses to watch the included toolbar binding.
   */
  protected ActivityBeautySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TXCloudVideoView tXCloudVideoView, LayoutCommonToolbarBinding toolbarLayout, TormeRiaBeautyControl tormeRiaBeautyControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tXCloudVideoView = tXCloudVideoView;
    this.toolbarLayout = toolbarLayout;
    this.tormeRiaBeautyControl = tormeRiaBeautyControl;
  }

  public abstract void setActivity(@Nullable BeautySettingsActivity activity);

  @Nullable
  public BeautySettingsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityBeautySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so this overload fits unless a custom
    // component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeautySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root with attachToRoot false only supplies layout params,
    // and the caller must add the returned view itself.
    return ViewDataBinding.<ActivityBeautySettingsBinding>inflateInternal(inflater, R.layout.activity_beauty_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBeautySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeautySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityBeautySettingsBinding>inflateInternal(inflater, R.layout.activity_beauty_settings, null, false, component);
  }

  public static ActivityBeautySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeautySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one; the cast
    // holds because the layout id picks this binding type.
    return (ActivityBeautySettingsBinding)bind(component, view, R.layout.activity_beauty_settings);
  }
}
