/*
 * Gives typed access to the edit-remark screen's layout: the remark input box and the included
 * common toolbar's own binding. Each static inflate and bind factory ends up in ViewDataBinding,
 * which looks up the concrete subclass for this layout resource and returns it as this abstract
 * type.
 */
package com.zentalio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.message.R;

public abstract class ActivityEditFriendRemarkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etRemark;

  @NonNull
  public final com.zentalio.common.databinding.LayoutCommonToolbarBinding toolbarLayout;

  /**
   * The concrete subclass calls this after it has found each view in the inflated tree; the base
   * class uses the local field count to size its observer slots.
   */
  protected ActivityEditFriendRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etRemark,
      com.zentalio.common.databinding.LayoutCommonToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityEditFriendRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditFriendRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_edit_friend_remark into root, attaches it only when
    // attachToRoot is true, and returns the binding made for that layout.
    return ViewDataBinding.<ActivityEditFriendRemarkBinding>inflateInternal(inflater, R.layout.activity_edit_friend_remark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditFriendRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditFriendRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached and its root element gets no layout
    // params from a container.
    return ViewDataBinding.<ActivityEditFriendRemarkBinding>inflateInternal(inflater, R.layout.activity_edit_friend_remark, null, false, component);
  }

  public static ActivityEditFriendRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditFriendRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if that view came from
    // activity_edit_friend_remark.
    return (ActivityEditFriendRemarkBinding)bind(component, view, R.layout.activity_edit_friend_remark);
  }
}
