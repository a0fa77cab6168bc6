/*
 * Exposes the six id-bearing views of R.layout.dialog_dynamic_share_bottom: a ConstraintLayout, an
 * ImageButton, three RecyclerViews and a TextView. The inflate overloads build the tree from the
 * layout resource, and the bind overloads wrap an already inflated one. All of them reach
 * ViewDataBinding with this layout id, using the default component unless the caller supplies one.
 * The fields are final and the constructor sets them once.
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

public abstract class DialogDynamicShareBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final RecyclerView recyclerViewCenter;

  @NonNull
  public final RecyclerView recyclerViewUser;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three RecyclerView parameters sit next to each other. If a subclass passed them out of
   * order, the code would compile but the bottom, center and user fields would reference the wrong
   * lists.
   */
  protected DialogDynamicShareBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, ImageButton ivBack,
      RecyclerView recyclerViewBottom, RecyclerView recyclerViewCenter,
      RecyclerView recyclerViewUser, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.recyclerViewBottom = recyclerViewBottom;
    this.recyclerViewCenter = recyclerViewCenter;
    this.recyclerViewUser = recyclerViewUser;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates with the default component. When attachToRoot is false, root is used only for the
   * top view's LayoutParams.
   */
  @NonNull
  public static DialogDynamicShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated overload that takes a component and calls inflateInternal with
   * dialog_dynamic_share_bottom.
   */
  @Deprecated
  @NonNull
  public static DialogDynamicShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDynamicShareBottomBinding>inflateInternal(inflater, R.layout.dialog_dynamic_share_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout_ attributes on the top element are not yet turned into
   * LayoutParams.
   */
  @NonNull
  public static DialogDynamicShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDynamicShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the tree unattached.
    return ViewDataBinding.<DialogDynamicShareBottomBinding>inflateInternal(inflater, R.layout.dialog_dynamic_share_bottom, null, false, component);
  }

  /**
   * Wraps an existing view tree rooted at this layout's top view.
   */
  public static DialogDynamicShareBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDynamicShareBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library bind is typed as the base class, so it is cast here.
    return (DialogDynamicShareBottomBinding)bind(component, view, R.layout.dialog_dynamic_share_bottom);
  }
}
