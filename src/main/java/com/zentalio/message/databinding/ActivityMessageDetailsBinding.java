/*
 * Exposes the views of the message-details screen layout to callers: an included toolbar binding,
 * a text view and a bindable MessageDetailsActivity reference. The static inflate overloads build
 * a new tree from R.layout.activity_message_details, while bind attaches to a tree that is already
 * inflated. Both go through ViewDataBinding, which returns the concrete subclass that implements
 * setActivity.
 */
package com.zentalio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.message.R;
import com.zentalio.message.ui.MessageDetailsActivity;

public abstract class ActivityMessageDetailsBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbar layout, not a view, and the implementation
   * registers it as a contained binding so its rebinds follow this one.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvContent;

  /**
   * Read through getActivity and written only by the subclass's setActivity, so it stays null
   * until a caller sets it.
   */
  @Bindable
  protected MessageDetailsActivity mActivity;

  protected ActivityMessageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonToolbarBinding toolbarLayout, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.tvContent = tvContent;
  }

  public abstract void setActivity(@Nullable MessageDetailsActivity activity);

  @Nullable
  public MessageDetailsActivity getActivity() {
    return mActivity;
  }

  /**
   * Fills in the default component from DataBindingUtil, so plain callers need not pass one.
   */
  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageDetailsBinding>inflateInternal(inflater, R.layout.activity_message_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the inflated tree with no parent and unattached.
    return ViewDataBinding.<ActivityMessageDetailsBinding>inflateInternal(inflater, R.layout.activity_message_details, null, false, component);
  }

  public static ActivityMessageDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (ActivityMessageDetailsBinding)bind(component, view, R.layout.activity_message_details);
  }
}
