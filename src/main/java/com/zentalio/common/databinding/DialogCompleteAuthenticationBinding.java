/*
 * Exposes the seven id-bearing views of R.layout.dialog_complete_authentication as final fields:
 * an ImageView, two LinearLayouts, three TextViews and a plain View. The inflate overloads build
 * the tree from the layout resource and the bind overloads wrap an existing one. Each variant
 * routes to ViewDataBinding with this layout id, and the overloads without a component use the
 * default component. Once the constructor has set the fields, they do not change.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class DialogCompleteAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinearLayout llRealPeople;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealPeople;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * The subclass supplies the views in this exact order. The two LinearLayouts and the three
   * TextViews share types, so an argument mix-up would compile but bind fields to the wrong views.
   */
  protected DialogCompleteAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, LinearLayout llRealName, LinearLayout llRealPeople,
      TextView tvRealName, TextView tvRealPeople, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llRealName = llRealName;
    this.llRealPeople = llRealPeople;
    this.tvRealName = tvRealName;
    this.tvRealPeople = tvRealPeople;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * Uses the default component. If attachToRoot is false, root is used only to build LayoutParams
   * for the inflated top view.
   */
  @NonNull
  public static DialogCompleteAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated variant that takes an explicit component. It inflates
   * dialog_complete_authentication through inflateInternal.
   */
  @Deprecated
  @NonNull
  public static DialogCompleteAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCompleteAuthenticationBinding>inflateInternal(inflater, R.layout.dialog_complete_authentication, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the top view gets no LayoutParams from a container at this
   * point.
   */
  @NonNull
  public static DialogCompleteAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCompleteAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the tree is returned detached.
    return ViewDataBinding.<DialogCompleteAuthenticationBinding>inflateInternal(inflater, R.layout.dialog_complete_authentication, null, false, component);
  }

  /**
   * Use this when the view tree already exists. The view should be the root of this layout.
   */
  public static DialogCompleteAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompleteAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast because the generic library bind returns the base binding type.
    return (DialogCompleteAuthenticationBinding)bind(component, view, R.layout.dialog_complete_authentication);
  }
}
