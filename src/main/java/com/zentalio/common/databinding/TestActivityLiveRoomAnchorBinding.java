/*
 * Binding for test_activity_live_room_anchor, whose one exposed view is a TUILiveRoomAnchorLayout.
 * The protected constructor keeps that view in tuiLiveroomAnchorLayout. The static inflate and
 * bind factories resolve the layout through ViewDataBinding and supply DataBindingUtil's default
 * component whenever the caller gives none.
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
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.TUILiveRoomAnchorLayout;

public abstract class TestActivityLiveRoomAnchorBinding extends ViewDataBinding {
  @NonNull
  public final TUILiveRoomAnchorLayout tuiLiveroomAnchorLayout;

  protected TestActivityLiveRoomAnchorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TUILiveRoomAnchorLayout tuiLiveroomAnchorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Holds the anchor layout view passed by the subclass. The field is final, so it stays fixed
    // for this binding.
    this.tuiLiveroomAnchorLayout = tuiLiveroomAnchorLayout;
  }

  @NonNull
  public static TestActivityLiveRoomAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form lets the inflater attach the root to the parent when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestActivityLiveRoomAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestActivityLiveRoomAnchorBinding>inflateInternal(inflater, R.layout.test_activity_live_room_anchor, root, attachToRoot, component);
  }

  @NonNull
  public static TestActivityLiveRoomAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestActivityLiveRoomAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<TestActivityLiveRoomAnchorBinding>inflateInternal(inflater, R.layout.test_activity_live_room_anchor, null, false, component);
  }

  @NonNull
  public static TestActivityLiveRoomAnchorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestActivityLiveRoomAnchorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so the view must have been inflated from test_activity_live_room_anchor.
    return (TestActivityLiveRoomAnchorBinding)bind(component, view, R.layout.test_activity_live_room_anchor);
  }
}
