/*
 * Gives typed access to the views of the dialog_punish layout: an llMenu LinearLayout and seven
 * TextViews. Besides the title, content, cancel and confirm views these are tvReason, tvTime and
 * tvReport. Inflation and binding both go through the ViewDataBinding statics keyed by
 * R.layout.dialog_punish. The overloads that lack a component argument pass
 * DataBindingUtil.getDefaultComponent() through.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class DialogPunishBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * After the three superclass arguments, the parameters follow field-name order; swapping two
   * TextView arguments would still compile but would point fields at the wrong views.
   */
  protected DialogPunishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMenu, TextView tvCancel, TextView tvConfirm, TextView tvContent,
      TextView tvReason, TextView tvReport, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMenu = llMenu;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvReason = tvReason;
    this.tvReport = tvReport;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPunishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component forwarded here is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPunishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPunishBinding>inflateInternal(inflater, R.layout.dialog_punish, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPunishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPunishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller receives a detached root view to
    // place itself.
    return ViewDataBinding.<DialogPunishBinding>inflateInternal(inflater, R.layout.dialog_punish, null, false, component);
  }

  public static DialogPunishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPunishBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or builds the binding for an existing dialog_punish root and casts it to this type.
    return (DialogPunishBinding)bind(component, view, R.layout.dialog_punish);
  }
}
