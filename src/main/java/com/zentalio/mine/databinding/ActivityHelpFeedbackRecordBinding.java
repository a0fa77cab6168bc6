/*
 * Holds typed references to the views of activity_help_feedback_record together with an activity
 * variable, and gives static factories that inflate that layout or attach to it. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind,
 * both with R.layout.activity_help_feedback_record, and the resulting subclass fills the three
 * view fields once. The activity lives in mActivity and can be read through getActivity. It can
 * only be written through the subclass's setActivity.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.help.FeedbackRecordActivity;

public abstract class ActivityHelpFeedbackRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @Bindable
  protected FeedbackRecordActivity mActivity;

  protected ActivityHelpFeedbackRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, LayoutCommonToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Abstract so that the subclass can record the change in its own dirty flags.
   */
  public abstract void setActivity(@Nullable FeedbackRecordActivity activity);

  @Nullable
  public FeedbackRecordActivity getActivity() {
    // Returns whatever was last set, which may be null.
    return mActivity;
  }

  @NonNull
  public static ActivityHelpFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, while false uses root only for layout
    // params.
    return ViewDataBinding.<ActivityHelpFeedbackRecordBinding>inflateInternal(inflater, R.layout.activity_help_feedback_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<ActivityHelpFeedbackRecordBinding>inflateInternal(inflater, R.layout.activity_help_feedback_record, null, false, component);
  }

  public static ActivityHelpFeedbackRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpFeedbackRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime producing the subclass for this layout id, so the view must
    // come from activity_help_feedback_record.
    return (ActivityHelpFeedbackRecordBinding)bind(component, view, R.layout.activity_help_feedback_record);
  }
}
