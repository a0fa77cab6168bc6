/*
 * Gives typed access to the picture-greeting layout, R.layout.activity_greetings_picture. It holds
 * delete and refresh image buttons, the picture view, an upload label, and the shared toolbar as a
 * nested binding. The inflate overloads create a new tree from the layout, and the bind overloads
 * wrap an existing tree. Overloads without a component pass DataBindingUtil's default component.
 * The GreetingsPictureActivity is held in mActivity and set through the abstract setActivity,
 * which a concrete subclass implements to store it and request a rebind.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.chatSettings.GreetingsPictureActivity;

public abstract class ActivityGreetingsPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  /**
   * View that shows the picture; this binding holds the reference and loads no image.
   */
  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Binding of the included toolbar layout rather than a View; its own fields expose the toolbar's
   * views.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvUpload;

  /**
   * Bindable variable "activity"; null until setActivity runs, and getActivity returns it
   * unchanged.
   */
  @Bindable
  protected GreetingsPictureActivity mActivity;

  /**
   * Stores the views passed by the subclass in this order; _localFieldCount is the number of
   * observed fields handed to the base class.
   */
  protected ActivityGreetingsPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete, ImageView ivPicture, ImageView ivRefresh, LayoutCommonToolbarBinding toolbarLayout, TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.ivRefresh = ivRefresh;
    this.toolbarLayout = toolbarLayout;
    this.tvUpload = tvUpload;
  }

  public abstract void setActivity(@Nullable GreetingsPictureActivity activity);

  @Nullable
  public GreetingsPictureActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityGreetingsPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreetingsPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityGreetingsPictureBinding>inflateInternal(inflater, R.layout.activity_greetings_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGreetingsPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreetingsPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view stays detached until the caller adds it.
    return ViewDataBinding.<ActivityGreetingsPictureBinding>inflateInternal(inflater, R.layout.activity_greetings_picture, null, false, component);
  }

  public static ActivityGreetingsPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGreetingsPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_greetings_picture tree; the result of the base bind
    // is cast to this type.
    return (ActivityGreetingsPictureBinding)bind(component, view, R.layout.activity_greetings_picture);
  }
}
