/*
 * Exposes the five id-bearing views of R.layout.dialog_dynamic_recommend_change_works as final
 * fields: a ConstraintLayout, an ImageButton, a RecyclerView, a Material TabLayout and a TextView.
 * The inflate overloads build the tree from the layout, and bind wraps a tree that was inflated
 * elsewhere. Both routes end in ViewDataBinding with this layout id, and the default component
 * fills in where none is given. Every field is set in the constructor and then stays fixed.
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

import com.google.android.material.tabs.TabLayout;
import com.zentalio.common.R;

public abstract class DialogDynamicRecommendChangeWorksBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoDynamic;

  /**
   * Subclasses must pass the views in this order. Here each parameter has a distinct view type, so
   * a misordered call would fail to compile rather than silently swap fields.
   */
  protected DialogDynamicRecommendChangeWorksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, ImageButton ivBack, RecyclerView recyclerView,
      TabLayout tabLayout, TextView tvNoDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvNoDynamic = tvNoDynamic;
  }

  /**
   * Uses the default component. With attachToRoot false the tree is built against root's
   * LayoutParams but not added to it.
   */
  @NonNull
  public static DialogDynamicRecommendChangeWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated form that accepts an explicit component. It inflates
   * dialog_dynamic_recommend_change_works.
   */
  @Deprecated
  @NonNull
  public static DialogDynamicRecommendChangeWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDynamicRecommendChangeWorksBinding>inflateInternal(inflater, R.layout.dialog_dynamic_recommend_change_works, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the top view has no container LayoutParams until it is attached.
   */
  @NonNull
  public static DialogDynamicRecommendChangeWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDynamicRecommendChangeWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false produce a detached tree that the caller must place.
    return ViewDataBinding.<DialogDynamicRecommendChangeWorksBinding>inflateInternal(inflater, R.layout.dialog_dynamic_recommend_change_works, null, false, component);
  }

  /**
   * For a tree that already exists. The argument should be this layout's root view.
   */
  public static DialogDynamicRecommendChangeWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDynamicRecommendChangeWorksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base binding returned by the library to this type.
    return (DialogDynamicRecommendChangeWorksBinding)bind(component, view, R.layout.dialog_dynamic_recommend_change_works);
  }
}
