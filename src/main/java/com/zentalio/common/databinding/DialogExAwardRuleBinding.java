/*
 * Gives typed access to the two ImageView children of the dialog_ex_award_rule layout, imgRule and
 * ivClose. It creates the binding either by inflating that layout or by binding a view already
 * inflated from it. Each static factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_ex_award_rule, and the overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class DialogExAwardRuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRule;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only subclasses call this, passing the views already found; the final fields keep them
   * unchanged afterwards.
   */
  protected DialogExAwardRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRule, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRule = imgRule;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogExAwardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so root and attachToRoot
    // keep LayoutInflater's usual meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExAwardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExAwardRuleBinding>inflateInternal(inflater, R.layout.dialog_ex_award_rule, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExAwardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExAwardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExAwardRuleBinding>inflateInternal(inflater, R.layout.dialog_ex_award_rule, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_ex_award_rule, because that layout id decides which
   * binding class is built before the cast to this type.
   */
  public static DialogExAwardRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExAwardRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExAwardRuleBinding)bind(component, view, R.layout.dialog_ex_award_rule);
  }
}
