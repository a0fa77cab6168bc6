/*
 * Gives typed access to the dialog_report layout's views: a ConstraintLayout, an ImageButton
 * ivBack, a RecyclerView and the TextViews tvSubmit and tvTitle. Both pairs of inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.dialog_report. The bind pair ends in
 * ViewDataBinding.bind with the same id. Each component-free overload forwards
 * DataBindingUtil.getDefaultComponent().
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.R;

public abstract class DialogReportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageButton ivBack;

  /**
   * Only the RecyclerView is held; nothing here sets an adapter, so it shows no items until the
   * caller gives it one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  protected DialogReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageButton ivBack, RecyclerView recyclerView, TextView tvSubmit,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReportBinding>inflateInternal(inflater, R.layout.dialog_report, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent, leaving the root unattached.
    return ViewDataBinding.<DialogReportBinding>inflateInternal(inflater, R.layout.dialog_report, null, false, component);
  }

  public static DialogReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of dialog_report.
    return (DialogReportBinding)bind(component, view, R.layout.dialog_report);
  }
}
