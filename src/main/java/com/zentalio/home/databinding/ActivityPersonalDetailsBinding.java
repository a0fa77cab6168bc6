/*
 * Declares the typed holder for the views of the activity_personal_details layout, plus a bindable
 * PersonalDetailsActivity variable. Callers get an instance through the static inflate or bind
 * methods. These pass this layout's ID to the data binding library, which returns a concrete
 * subclass. That subclass implements setActivity and uses the stored activity to wire click
 * handling. Every view field is final and assigned once in the constructor, so the references
 * never change for the life of the binding.
 */
package com.zentalio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zentalio.common.widget.giftPlayer.GiftVideoView;
import com.zentalio.home.R;
import com.zentalio.home.ui.PersonalDetailsActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.Banner;

public abstract class ActivityPersonalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clGiftVideoView;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final GiftVideoView giftVideoView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ConstraintLayout layVideoShowPd;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final RecyclerView recyclerViewResource;

  @NonNull
  public final TXCloudVideoView tXCloudVideoView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoChat;

  @NonNull
  public final TextView tvVoiceChat;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Holds whatever the subclass's setActivity stored. It is protected so the subclass writes it
   * directly, and it is null until the first call.
   */
  @Bindable
  protected PersonalDetailsActivity mActivity;

  /**
   * Receives views the subclass has already located and stores each in its matching field.
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ActivityPersonalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Banner banner, ConstraintLayout clAudio,
      ConstraintLayout clBottom, ConstraintLayout clGiftVideoView, ConstraintLayout clVideo,
      CollapsingToolbarLayout collapsingToolbar, GiftVideoView giftVideoView, ImageView ivAudio,
      ImageView ivBack, ImageView ivMore, ImageView ivPlay, ImageView ivVideo,
      ConstraintLayout layVideoShowPd, LinearLayout llChat, RecyclerView recyclerViewResource,
      TXCloudVideoView tXCloudVideoView, TabLayout tabLayout, Toolbar toolbar, TextView tvAudio,
      TextView tvTitle, TextView tvVideo, TextView tvVideoChat, TextView tvVoiceChat,
      View viewBottom, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.clAudio = clAudio;
    this.clBottom = clBottom;
    this.clGiftVideoView = clGiftVideoView;
    this.clVideo = clVideo;
    this.collapsingToolbar = collapsingToolbar;
    this.giftVideoView = giftVideoView;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.layVideoShowPd = layVideoShowPd;
    this.llChat = llChat;
    this.recyclerViewResource = recyclerViewResource;
    this.tXCloudVideoView = tXCloudVideoView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAudio = tvAudio;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
    this.tvVideoChat = tvVideoChat;
    this.tvVoiceChat = tvVoiceChat;
    this.viewBottom = viewBottom;
    this.viewPager2 = viewPager2;
  }

  /**
   * The concrete subclass stores the value and schedules a rebind so the clickable views follow
   * the new activity.
   */
  public abstract void setActivity(@Nullable PersonalDetailsActivity activity);

  @Nullable
  public PersonalDetailsActivity getActivity() {
    // Returns the last value stored by setActivity, or null if it has never been called.
    return mActivity;
  }

  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_personal_details under root. It attaches the
    // result only when attachToRoot is true and returns this layout's binding.
    return ViewDataBinding.<ActivityPersonalDetailsBinding>inflateInternal(inflater, R.layout.activity_personal_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: it supplies the same default component and delegates to the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree comes back detached and the caller must
    // add the root view itself.
    return ViewDataBinding.<ActivityPersonalDetailsBinding>inflateInternal(inflater, R.layout.activity_personal_details, null, false, component);
  }

  public static ActivityPersonalDetailsBinding bind(@NonNull View view) {
    // Binds an existing view with the default component through the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_personal_details. The cast assumes the library
    // returns this layout's binding type.
    return (ActivityPersonalDetailsBinding)bind(component, view, R.layout.activity_personal_details);
  }
}
