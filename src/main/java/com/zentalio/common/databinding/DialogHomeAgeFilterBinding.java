/*
 * Gives typed handles to the views of the dialog_home_age_filter layout: a ConstraintLayout, an
 * ImageButton, a RecyclerView and two TextViews. Instances come from the inflate overloads, which
 * inflate the layout through ViewDataBinding.inflateInternal, or from bind, which wraps a view
 * already inflated from it. The overloads without a component use DataBindingUtil's default.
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

public abstract class DialogHomeAgeFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  /**
   * An ImageButton rather than an ImageView, so it is focusable and clickable by default.
   */
  @NonNull
  public final ImageButton ivBack;

  /**
   * This class sets no adapter on it, so rows appear only after calling code attaches one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  protected DialogHomeAgeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageButton ivBack, RecyclerView recyclerView, TextView tvSure,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogHomeAgeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the inflated tree is left for
    // the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeAgeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeAgeFilterBinding>inflateInternal(inflater, R.layout.dialog_home_age_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeAgeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeAgeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHomeAgeFilterBinding>inflateInternal(inflater, R.layout.dialog_home_age_filter, null, false, component);
  }

  public static DialogHomeAgeFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeAgeFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked at compile time; it succeeds because the given layout id maps to a
    // subclass of this type.
    return (DialogHomeAgeFilterBinding)bind(component, view, R.layout.dialog_home_age_filter);
  }
}
