/*
 * Gives typed access to the add-reply-word layout: the content input, a TextView for the number,
 * and the included toolbar's binding. The inflate overloads without a component use the default
 * binding component, and each path ends in ViewDataBinding, which returns the concrete subclass
 * for activity_fast_reply_add_word.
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

public abstract class ActivityFastReplyAddWordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final com.zentalio.common.databinding.LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final android.widget.TextView tvNumber;

  /**
   * The concrete subclass resolves each view and passes it in; the parameter order is etContent,
   * toolbarLayout, tvNumber, which differs from the slot order the subclass uses.
   */
  protected ActivityFastReplyAddWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etContent,
      com.zentalio.common.databinding.LayoutCommonToolbarBinding toolbarLayout,
      android.widget.TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.toolbarLayout = toolbarLayout;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ActivityFastReplyAddWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFastReplyAddWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_fast_reply_add_word into root, adds it to root only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<ActivityFastReplyAddWordBinding>inflateInternal(inflater, R.layout.activity_fast_reply_add_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFastReplyAddWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFastReplyAddWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree belongs to no container until
    // the caller adds it.
    return ViewDataBinding.<ActivityFastReplyAddWordBinding>inflateInternal(inflater, R.layout.activity_fast_reply_add_word, null, false, component);
  }

  public static ActivityFastReplyAddWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFastReplyAddWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_fast_reply_add_word.
    return (ActivityFastReplyAddWordBinding)bind(component, view, R.layout.activity_fast_reply_add_word);
  }
}
