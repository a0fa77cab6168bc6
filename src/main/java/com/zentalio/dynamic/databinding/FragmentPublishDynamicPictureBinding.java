/*
 * Declares the typed view fields and the entry points that create a binding for the
 * publish-picture layout. Each inflate overload and each bind ends in a ViewDataBinding helper
 * keyed by R.layout.fragment_publish_dynamic_picture. The concrete subclass supplies the views
 * through the protected constructor and implements setFragment. The non-deprecated overloads pass
 * DataBindingUtil's default component on to their deprecated counterparts.
 */
package com.zentalio.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.luck.picture.lib.widget.RecyclerPreloadView;
import com.zentalio.dynamic.R;
import com.zentalio.dynamic.ui.publish.PublishDynamicPictureFragment;

/**
 * Binding for fragment_publish_dynamic_picture; its fragment variable is stored only.
 */
public abstract class FragmentPublishDynamicPictureBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerPreloadView recyclerView;

  @NonNull
  public final TextView tvNumber;

  @Bindable
  protected PublishDynamicPictureFragment mFragment;

  /**
   * _localFieldCount is the number of observables the subclass watches; the picture subclass
   * passes 0. The views arrive already cast from the bindings array.
   */
  protected FragmentPublishDynamicPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerPreloadView recyclerView, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvNumber = tvNumber;
  }

  public abstract void setFragment(@Nullable PublishDynamicPictureFragment fragment);

  @Nullable
  public PublishDynamicPictureFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentPublishDynamicPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. The binding is returned in
    // both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPublishDynamicPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the type argument only fixes
    // the static return type.
    return ViewDataBinding.<FragmentPublishDynamicPictureBinding>inflateInternal(inflater, R.layout.fragment_publish_dynamic_picture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishDynamicPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPublishDynamicPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout attributes on the root element are not resolved against any
    // ViewGroup, and the view stays unattached.
    return ViewDataBinding.<FragmentPublishDynamicPictureBinding>inflateInternal(inflater, R.layout.fragment_publish_dynamic_picture, null, false, component);
  }

  @NonNull
  public static FragmentPublishDynamicPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentPublishDynamicPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding for a view that was already inflated from this layout, instead of
    // inflating a new one.
    return (FragmentPublishDynamicPictureBinding)bind(component, view, R.layout.fragment_publish_dynamic_picture);
  }
}
