/*
 * Declares the view holder for the activity_personal_gift layout: a RecyclerView, a TextView named
 * tvNumber and the included common toolbar as a nested binding, plus a bindable
 * PersonalGiftActivity variable. The static inflate and bind methods supply the default binding
 * component when none is given. They pass this layout's ID to the data binding library, which
 * returns the concrete subclass.
 */
package com.zentalio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.home.R;
import com.zentalio.home.ui.PersonalGiftActivity;

public abstract class ActivityPersonalGiftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvNumber;

  /**
   * Written by the subclass's setActivity and returned by getActivity; null until set.
   */
  @Bindable
  protected PersonalGiftActivity mActivity;

  /**
   * Stores the three members passed in by the subclass. toolbarLayout is a binding, not a view.
   */
  protected ActivityPersonalGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LayoutCommonToolbarBinding toolbarLayout, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.tvNumber = tvNumber;
  }

  /**
   * The concrete subclass decides how a new activity is applied.
   */
  public abstract void setActivity(@Nullable PersonalGiftActivity activity);

  @Nullable
  public PersonalGiftActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPersonalGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_personal_gift under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityPersonalGiftBinding>inflateInternal(inflater, R.layout.activity_personal_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and no attach.
    return ViewDataBinding.<ActivityPersonalGiftBinding>inflateInternal(inflater, R.layout.activity_personal_gift, null, false, component);
  }

  public static ActivityPersonalGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast assumes the library returns this
    // binding type.
    return (ActivityPersonalGiftBinding)bind(component, view, R.layout.activity_personal_gift);
  }
}
