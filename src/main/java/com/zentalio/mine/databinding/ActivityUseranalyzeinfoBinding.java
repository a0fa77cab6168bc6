/*
 * Holds typed references to every view of the activity_useranalyzeinfo layout, plus the
 * UserAnalyzeInfoActivity variable the layout declares. Callers get an instance from an inflate
 * overload, which builds the view tree, or from bind, which wraps a tree that already exists.
 * Every overload ends in ViewDataBinding's inflateInternal or bind with the same layout id. The
 * concrete subclass fills the final view fields through the protected constructor and implements
 * setActivity. That setter writes mActivity, which getActivity reads.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.UserAnalyzeInfoActivity;

public abstract class ActivityUseranalyzeinfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layAnalyinfoTop;

  @NonNull
  public final View lineH;

  @NonNull
  public final View lineV;

  /**
   * This is a nested binding for an included layout, not a plain view, so the toolbar's own views
   * are reached through this object.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvDayFirstReplyRate;

  @NonNull
  public final TextView tvDayFirstReplyRateRemark;

  @NonNull
  public final TextView tvManualSayHi;

  @NonNull
  public final TextView tvManualSayHiRemark;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final TextView tvOnlineTimeRemark;

  @NonNull
  public final TextView tvTile2Analyze;

  @NonNull
  public final TextView tvTipsAnalyze;

  @NonNull
  public final TextView tvTitle1Analyze;

  @NonNull
  public final TextView tvTodayCallRate;

  @NonNull
  public final TextView tvTodayCallRateRemark;

  @NonNull
  public final TextView tvValueAnalyze;

  /**
   * Stays null until setActivity is called on the subclass; getActivity returns it unchanged.
   */
  @Bindable
  protected UserAnalyzeInfoActivity mActivity;

  /**
   * _localFieldCount is how many observable children this binding tracks. The subclass passes 1,
   * for the toolbar. The view arguments are matched by position only, and most share the type
   * TextView, so swapping two of them compiles but silently wires the wrong view to a field.
   */
  protected ActivityUseranalyzeinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layAnalyinfoTop, View lineH, View lineV,
      LayoutCommonToolbarBinding toolbarLayout, TextView tvDayFirstReplyRate,
      TextView tvDayFirstReplyRateRemark, TextView tvManualSayHi, TextView tvManualSayHiRemark,
      TextView tvOnlineTime, TextView tvOnlineTimeRemark, TextView tvTile2Analyze,
      TextView tvTipsAnalyze, TextView tvTitle1Analyze, TextView tvTodayCallRate,
      TextView tvTodayCallRateRemark, TextView tvValueAnalyze) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layAnalyinfoTop = layAnalyinfoTop;
    this.lineH = lineH;
    this.lineV = lineV;
    this.toolbarLayout = toolbarLayout;
    this.tvDayFirstReplyRate = tvDayFirstReplyRate;
    this.tvDayFirstReplyRateRemark = tvDayFirstReplyRateRemark;
    this.tvManualSayHi = tvManualSayHi;
    this.tvManualSayHiRemark = tvManualSayHiRemark;
    this.tvOnlineTime = tvOnlineTime;
    this.tvOnlineTimeRemark = tvOnlineTimeRemark;
    this.tvTile2Analyze = tvTile2Analyze;
    this.tvTipsAnalyze = tvTipsAnalyze;
    this.tvTitle1Analyze = tvTitle1Analyze;
    this.tvTodayCallRate = tvTodayCallRate;
    this.tvTodayCallRateRemark = tvTodayCallRateRemark;
    this.tvValueAnalyze = tvValueAnalyze;
  }

  /**
   * Abstract so the subclass decides what storing the variable involves; the shown subclass only
   * assigns the field.
   */
  public abstract void setActivity(@Nullable UserAnalyzeInfoActivity activity);

  @Nullable
  public UserAnalyzeInfoActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityUseranalyzeinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent and goes through the two-argument
    // overload below, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUseranalyzeinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. With attachToRoot true, the
    // inflated tree is added to root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUseranalyzeinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating overloads end here. root supplies layout parameters for the top view and, when
    // attachToRoot is true, becomes its parent.
    return ViewDataBinding.<ActivityUseranalyzeinfoBinding>inflateInternal(inflater, R.layout.activity_useranalyzeinfo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUseranalyzeinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the top view gets no parent layout parameters and is returned
    // detached.
    return ViewDataBinding.<ActivityUseranalyzeinfoBinding>inflateInternal(inflater, R.layout.activity_useranalyzeinfo, null, false, component);
  }

  public static ActivityUseranalyzeinfoBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUseranalyzeinfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_useranalyzeinfo, which is the layout id
    // passed here.
    return (ActivityUseranalyzeinfoBinding)bind(component, view, R.layout.activity_useranalyzeinfo);
  }
}
