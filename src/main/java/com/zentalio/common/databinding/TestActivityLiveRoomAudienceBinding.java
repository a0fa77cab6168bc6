/*
 * Binding for test_activity_live_room_audience that exposes one TUILiveRoomAudienceLayout as
 * layoutRoomAudience. The subclass passes that view into the protected constructor. Callers use
 * the static inflate or bind factories, which all reach ViewDataBinding with
 * R.layout.test_activity_live_room_audience. They fall back to DataBindingUtil's default component
 * when none is given.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.TUILiveRoomAudienceLayout;

public abstract class TestActivityLiveRoomAudienceBinding extends ViewDataBinding {
  @NonNull
  public final TUILiveRoomAudienceLayout layoutRoomAudience;

  protected TestActivityLiveRoomAudienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TUILiveRoomAudienceLayout layoutRoomAudience) {
    super(_bindingComponent, _root, _localFieldCount);
    // Kept in a final field, so the binding always refers to the same audience layout view.
    this.layoutRoomAudience = layoutRoomAudience;
  }

  @NonNull
  public static TestActivityLiveRoomAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestActivityLiveRoomAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestActivityLiveRoomAudienceBinding>inflateInternal(inflater, R.layout.test_activity_live_room_audience, root, attachToRoot, component);
  }

  @NonNull
  public static TestActivityLiveRoomAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestActivityLiveRoomAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<TestActivityLiveRoomAudienceBinding>inflateInternal(inflater, R.layout.test_activity_live_room_audience, null, false, component);
  }

  @NonNull
  public static TestActivityLiveRoomAudienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestActivityLiveRoomAudienceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view inflated from test_activity_live_room_audience.
    return (TestActivityLiveRoomAudienceBinding)bind(component, view, R.layout.test_activity_live_room_audience);
  }
}
