/*
 * Declares the single list view and the creation entry points for the publish-video layout. The
 * inflate and bind overloads all resolve to ViewDataBinding helpers with
 * R.layout.fragment_publish_dynamic_video. The concrete subclass builds the list from slot 1 of
 * its bindings array and implements setFragment. The overloads that take no component fill in
 * DataBindingUtil's default component and delegate to the deprecated versions.
 */
package com.zentalio.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.luck.picture.lib.widget.RecyclerPreloadView;
import com.zentalio.dynamic.R;
import com.zentalio.dynamic.ui.publish.PublishDynamicVideoFragment;

/**
 * Binding for fragment_publish_dynamic_video; its fragment variable is stored only.
 */
public abstract class FragmentPublishDynamicVideoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerPreloadView recyclerView;

  @Bindable
  protected PublishDynamicVideoFragment mFragment;

  /**
   * Only one view is exposed. The subclass passes 0 for _localFieldCount, because it observes
   * nothing.
   */
  protected FragmentPublishDynamicVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerPreloadView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setFragment(@Nullable PublishDynamicVideoFragment fragment);

  @Nullable
  public PublishDynamicVideoFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentPublishDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call and handed to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPublishDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it when attachToRoot is true, and returns the
    // binding cast to this type.
    return ViewDataBinding.<FragmentPublishDynamicVideoBinding>inflateInternal(inflater, R.layout.fragment_publish_dynamic_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishDynamicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPublishDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached, with its layout
    // attributes unresolved.
    return ViewDataBinding.<FragmentPublishDynamicVideoBinding>inflateInternal(inflater, R.layout.fragment_publish_dynamic_video, null, false, component);
  }

  @NonNull
  public static FragmentPublishDynamicVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentPublishDynamicVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from this layout, rather than inflating a new one.
    return (FragmentPublishDynamicVideoBinding)bind(component, view, R.layout.fragment_publish_dynamic_video);
  }
}
