/*
 * Abstract binding for activity_my_trick_video with no view fields and no variables, only the
 * protected constructor and static factories. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal with
 * R.layout.activity_my_trick_video. bind does the same through ViewDataBinding.bind and casts the
 * result.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zentalio.mine.R;

public abstract class ActivityMyTrickVideoBinding extends ViewDataBinding {
  /**
   * Keeps no state beyond the base class; the concrete binding passes 0 observed fields.
   */
  protected ActivityMyTrickVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMyTrickVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTrickVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityMyTrickVideoBinding>inflateInternal(inflater, R.layout.activity_my_trick_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyTrickVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTrickVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach: the caller places the returned root view.
    return ViewDataBinding.<ActivityMyTrickVideoBinding>inflateInternal(inflater, R.layout.activity_my_trick_video, null, false, component);
  }

  public static ActivityMyTrickVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyTrickVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_my_trick_video.
    return (ActivityMyTrickVideoBinding)bind(component, view, R.layout.activity_my_trick_video);
  }
}
