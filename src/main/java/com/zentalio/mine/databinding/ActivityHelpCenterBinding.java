/*
 * Base binding type for the help-center layout. It exposes the llChat and llQQ rows, a
 * RecyclerView and the included common toolbar binding, plus the bindable HelpCenterActivity. The
 * static inflate and bind factories resolve the activity_help_center layout through
 * ViewDataBinding and return the concrete subclass that implements setActivity.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.help.HelpCenterActivity;

public abstract class ActivityHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llQQ;

  /**
   * Has no binding expression in the layout; the activity is expected to attach its own adapter
   * and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @Bindable
  protected HelpCenterActivity mActivity;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. The views are passed already
   * cast and never reassigned.
   */
  protected ActivityHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llChat, LinearLayout llQQ, RecyclerView recyclerView, LayoutCommonToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChat = llChat;
    this.llQQ = llQQ;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The implementation also marks the binding dirty and schedules a rebind, which direct
   * assignment to mActivity would skip.
   */
  public abstract void setActivity(@Nullable HelpCenterActivity activity);

  @Nullable
  public HelpCenterActivity getActivity() {
    // Null until setActivity has been called.
    return mActivity;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached view tree without parent layout params.
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, null, false, component);
  }

  public static ActivityHelpCenterBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_help_center.
    return (ActivityHelpCenterBinding)bind(component, view, R.layout.activity_help_center);
  }
}
