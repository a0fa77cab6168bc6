/*
 * Gives typed access to the chat-settings layout, R.layout.activity_chat_settings. Each view with
 * an id becomes a public final field, and the included toolbar becomes its own nested binding. The
 * inflate overloads build a new view tree from the layout, and the bind overloads wrap a tree that
 * already exists. Overloads that take no component pass DataBindingUtil's default component. The
 * ChatSettingsActivity that handles clicks is kept in mActivity, and subclasses implement
 * setActivity to store it and schedule a rebind.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.chatSettings.ChatSettingsActivity;

/**
 * Abstract base: the view lookup and the rebind logic live in the Impl subclass, which fills these
 * fields through the constructor.
 */
public abstract class ActivityChatSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAVCall;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAVCall;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvCallCover;

  @NonNull
  public final TextView tvGreetings;

  @NonNull
  public final TextView tvIsVisiableOnline;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View vIsvisiableOnline;

  @NonNull
  public final View vPrice;

  /**
   * Bindable variable "activity". It is null until setActivity is called, and getActivity returns
   * whatever was last stored, including null.
   */
  @Bindable
  protected ChatSettingsActivity mActivity;

  /**
   * _localFieldCount is the number of observed fields the base class tracks. The view arguments
   * arrive already cast by the subclass, in this parameter order, and are stored unchanged.
   */
  protected ActivityChatSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAVCall, LayoutCommonToolbarBinding toolbarLayout, TextView tvAVCall, TextView tvBeauty, TextView tvCallCover, TextView tvGreetings, TextView tvIsVisiableOnline, TextView tvPrice, View vIsvisiableOnline, View vPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAVCall = llAVCall;
    this.toolbarLayout = toolbarLayout;
    this.tvAVCall = tvAVCall;
    this.tvBeauty = tvBeauty;
    this.tvCallCover = tvCallCover;
    this.tvGreetings = tvGreetings;
    this.tvIsVisiableOnline = tvIsVisiableOnline;
    this.tvPrice = tvPrice;
    this.vIsvisiableOnline = vIsvisiableOnline;
    this.vPrice = vPrice;
  }

  public abstract void setActivity(@Nullable ChatSettingsActivity activity);

  @Nullable
  public ChatSettingsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityChatSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and, when attachToRoot is true, adds the new tree to root; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityChatSettingsBinding>inflateInternal(inflater, R.layout.activity_chat_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree is inflated without layout parameters from any
    // parent and stays detached.
    return ViewDataBinding.<ActivityChatSettingsBinding>inflateInternal(inflater, R.layout.activity_chat_settings, null, false, component);
  }

  public static ActivityChatSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_chat_settings tree; the result of the base bind is
    // cast to this type.
    return (ActivityChatSettingsBinding)bind(component, view, R.layout.activity_chat_settings);
  }
}
