/*
 * Gives typed access to three views of the dialog_remind_publish_dynamic layout: a
 * ConstraintLayout, an ImageButton and a TextView. Static overloads either inflate that layout or
 * wrap an existing root. Each path ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id, and the subclass hands the located views to the protected constructor.
 */
package com.zentalio.dynamic.databinding;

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

import com.zentalio.dynamic.R;

public abstract class DialogRemindPublishDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views that the subclass found; the fields are final and are set once here.
   */
  protected DialogRemindPublishDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, ImageButton ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRemindPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogRemindPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller attaches the view.
    return ViewDataBinding.<DialogRemindPublishDynamicBinding>inflateInternal(inflater, R.layout.dialog_remind_publish_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRemindPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogRemindPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the returned binding's root view still
    // needs to be placed in a container.
    return ViewDataBinding.<DialogRemindPublishDynamicBinding>inflateInternal(inflater, R.layout.dialog_remind_publish_dynamic, null, false, component);
  }

  @NonNull
  public static DialogRemindPublishDynamicBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_remind_publish_dynamic; it forwards to the
    // two-argument overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static DialogRemindPublishDynamicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id fixes which binding class is produced, which makes the cast valid only for
    // views of this layout.
    return (DialogRemindPublishDynamicBinding)bind(component, view, R.layout.dialog_remind_publish_dynamic);
  }
}
