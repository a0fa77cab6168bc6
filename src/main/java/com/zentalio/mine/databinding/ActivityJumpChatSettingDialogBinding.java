/*
 * Holds typed references to the two id-bearing views of the activity_jump_chat_setting_dialog
 * layout and the JumpChatSettingDialogActivity variable. Static factories either inflate that
 * layout or attach to a root that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the result is the concrete
 * subclass, which implements setActivity.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.zentalio.mine.ui.personalData.JumpChatSettingDialogActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;

/**
 * Binding for the activity_jump_chat_setting_dialog layout; fields are the views with ids, filled once in the constructor.
 */
public abstract class ActivityJumpChatSettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogButton;

  @NonNull
  public final ImageView imgCloseJcsd;

  /**
   * Bound variable; it stays null until setActivity stores a value, and getActivity returns it
   * unchanged.
   */
  @Bindable
  protected JumpChatSettingDialogActivity mActivity;

  /**
   * Called by the subclass once it has located the views, which arrive already cast; they are
   * assigned here once and never reassigned.
   */
  protected ActivityJumpChatSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dialogButton, ImageView imgCloseJcsd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButton = dialogButton;
    this.imgCloseJcsd = imgCloseJcsd;
  }

  public abstract void setActivity(@Nullable JumpChatSettingDialogActivity activity);

  @Nullable
  public JumpChatSettingDialogActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityJumpChatSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJumpChatSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityJumpChatSettingDialogBinding>inflateInternal(inflater, R.layout.activity_jump_chat_setting_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJumpChatSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJumpChatSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityJumpChatSettingDialogBinding>inflateInternal(inflater, R.layout.activity_jump_chat_setting_dialog, null, false, component);
  }

  public static ActivityJumpChatSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJumpChatSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result of the library bind is cast to this
    // type.
    return (ActivityJumpChatSettingDialogBinding)bind(component, view, R.layout.activity_jump_chat_setting_dialog);
  }
}
