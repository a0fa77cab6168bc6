/*
 * Holds typed references to the views of R.layout.activity_personal_data: a group of LinearLayout
 * rows, a larger group of TextViews, an ImageView, a RoundedImageView, a RecyclerView, a
 * ConstraintLayout and the included toolbar's binding. A bindable PersonalDataActivity sits beside
 * them and is written through the abstract setActivity. Each static inflate and bind helper
 * resolves to that one layout through ViewDataBinding, and the shorter overloads fill in the
 * default binding component. The views are fixed at construction, so code reaching them through
 * this object gets the same instances for its whole life.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.personalData.PersonalDataActivity;

public abstract class ActivityPersonalDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSignature;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as the RoundedImageView library class rather than ImageView, so callers can use that
   * class's own API without a cast.
   */
  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llAuthentication;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llCar;

  @NonNull
  public final LinearLayout llEducation;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llHometown;

  @NonNull
  public final LinearLayout llHouse;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llOccupation;

  @NonNull
  public final LinearLayout llRealPeople;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * Only the RecyclerView itself is held here; its adapter and layout manager must be set by
   * whoever uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding, not a View; the toolbar's own views are reached through that binding's
   * fields.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHomeTown;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvRealPeople;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSignatureTip;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvWeight;

  /**
   * Written only through setActivity's implementation; it starts null and getActivity returns it
   * unchanged.
   */
  @Bindable
  protected PersonalDataActivity mActivity;

  /**
   * The parameters follow the field declarations one for one, and most share a type (LinearLayout
   * or TextView), so a subclass that passes two of them out of order still compiles but binds the
   * wrong views to these fields.
   */
  protected ActivityPersonalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSignature, ImageView ivArrow, RoundedImageView ivHeader,
      LinearLayout llAudio, LinearLayout llAuthentication, LinearLayout llBirthday,
      LinearLayout llCar, LinearLayout llEducation, LinearLayout llHeader, LinearLayout llHeight,
      LinearLayout llHometown, LinearLayout llHouse, LinearLayout llIncome,
      LinearLayout llLocation, LinearLayout llNickname, LinearLayout llOccupation,
      LinearLayout llRealPeople, LinearLayout llSex, LinearLayout llVideo, LinearLayout llWeight,
      RecyclerView recyclerView, LayoutCommonToolbarBinding toolbarLayout, TextView tvAudio,
      TextView tvAuthentication, TextView tvBirthday, TextView tvCar, TextView tvEducation,
      TextView tvHeight, TextView tvHomeTown, TextView tvHouse, TextView tvIncome,
      TextView tvLocation, TextView tvNickname, TextView tvOccupation, TextView tvRealPeople,
      TextView tvSex, TextView tvSignature, TextView tvSignatureTip, TextView tvVideo,
      TextView tvWeight) {
    // The base class is set up before any field is assigned, so the base constructor cannot see
    // these views.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSignature = clSignature;
    this.ivArrow = ivArrow;
    this.ivHeader = ivHeader;
    this.llAudio = llAudio;
    this.llAuthentication = llAuthentication;
    this.llBirthday = llBirthday;
    this.llCar = llCar;
    this.llEducation = llEducation;
    this.llHeader = llHeader;
    this.llHeight = llHeight;
    this.llHometown = llHometown;
    this.llHouse = llHouse;
    this.llIncome = llIncome;
    this.llLocation = llLocation;
    this.llNickname = llNickname;
    this.llOccupation = llOccupation;
    this.llRealPeople = llRealPeople;
    this.llSex = llSex;
    this.llVideo = llVideo;
    this.llWeight = llWeight;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.tvAudio = tvAudio;
    this.tvAuthentication = tvAuthentication;
    this.tvBirthday = tvBirthday;
    this.tvCar = tvCar;
    this.tvEducation = tvEducation;
    this.tvHeight = tvHeight;
    this.tvHomeTown = tvHomeTown;
    this.tvHouse = tvHouse;
    this.tvIncome = tvIncome;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvOccupation = tvOccupation;
    this.tvRealPeople = tvRealPeople;
    this.tvSex = tvSex;
    this.tvSignature = tvSignature;
    this.tvSignatureTip = tvSignatureTip;
    this.tvVideo = tvVideo;
    this.tvWeight = tvWeight;
  }

  /**
   * The implementation decides whether storing the activity marks the binding dirty and schedules
   * a rebind.
   */
  public abstract void setActivity(@Nullable PersonalDataActivity activity);

  @Nullable
  public PersonalDataActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers without a custom component need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to root.
    return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component and leads to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view has no parent layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, null, false, component);
  }

  public static ActivityPersonalDataBinding bind(@NonNull View view) {
    // Uses the default binding component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_personal_data; a view from
    // another layout does not yield this type.
    return (ActivityPersonalDataBinding)bind(component, view, R.layout.activity_personal_data);
  }
}
