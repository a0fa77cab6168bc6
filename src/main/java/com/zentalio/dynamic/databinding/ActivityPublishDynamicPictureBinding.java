/*
 * Holds typed references to the picture publish form. These are the text field, the list, the
 * topic, @ and address rows with their labels, the draft and publish buttons, the bottom bar and a
 * nested toolbar binding. inflate and bind obtain the binding for
 * R.layout.activity_publish_dynamic_picture; the overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones. The subclass implements
 * setActivity and fills every field through the protected constructor.
 */
package com.zentalio.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.dynamic.R;
import com.zentalio.dynamic.ui.publish.PublishDynamicPictureActivity;

/**
 * Binding for activity_publish_dynamic_picture; the topic, @, address, draft and publish views call activity::click.
 */
public abstract class ActivityPublishDynamicPictureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAt;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a view; its own getRoot gives the toolbar's view.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final TextView tvTopic;

  @Bindable
  protected PublishDynamicPictureActivity mActivity;

  /**
   * Views arrive already cast, in field order; _localFieldCount is the number of fields the
   * subclass observes.
   */
  protected ActivityPublishDynamicPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBottom, EditText etContent, LinearLayout llAddress, LinearLayout llAt, LinearLayout llTopic, RecyclerView recyclerView, LayoutCommonToolbarBinding toolbarLayout, TextView tvAddress, TextView tvAt, TextView tvPublish, TextView tvSaveDraft, TextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.etContent = etContent;
    this.llAddress = llAddress;
    this.llAt = llAt;
    this.llTopic = llTopic;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.tvAddress = tvAddress;
    this.tvAt = tvAt;
    this.tvPublish = tvPublish;
    this.tvSaveDraft = tvSaveDraft;
    this.tvTopic = tvTopic;
  }

  public abstract void setActivity(@Nullable PublishDynamicPictureActivity activity);

  @Nullable
  public PublishDynamicPictureActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPublishDynamicPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityPublishDynamicPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ActivityPublishDynamicPictureBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishDynamicPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityPublishDynamicPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityPublishDynamicPictureBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic_picture, null, false, component);
  }

  @NonNull
  public static ActivityPublishDynamicPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityPublishDynamicPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view tree that already exists instead of inflating a new one.
    return (ActivityPublishDynamicPictureBinding)bind(component, view, R.layout.activity_publish_dynamic_picture);
  }
}
