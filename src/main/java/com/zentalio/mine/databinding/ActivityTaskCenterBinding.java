/*
 * Holds typed references to the views of the activity_task_center layout plus a bindable
 * TaskCenterActivity variable. The views are two RecyclerViews with their LinearLayout containers,
 * the clInvite and clLottery panels with the tvInvite and tvLottery text views, a top image and an
 * included common toolbar. The static inflate and bind methods obtain an instance for that layout
 * through ViewDataBinding, using the default component unless the caller passes one. Any concrete
 * subclass must supply the views to the constructor and implement setActivity, and getActivity
 * reads mActivity.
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

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.task.TaskCenterActivity;

public abstract class ActivityTaskCenterBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final ConstraintLayout clLottery;

  @NonNull
  public final ImageView imgTop;

  /**
   * llNewTask and llTask are containers; the lists themselves are recyclerViewNew and
   * recyclerViewTask below.
   */
  @NonNull
  public final LinearLayout llNewTask;

  @NonNull
  public final LinearLayout llTask;

  /**
   * Items and adapters for these lists are not set here, only the views are exposed.
   */
  @NonNull
  public final RecyclerView recyclerViewNew;

  @NonNull
  public final RecyclerView recyclerViewTask;

  /**
   * This is the binding of the included toolbar layout, which keeps its own pending state.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLottery;

  /**
   * Read by getActivity and written only through the subclass's setActivity; it is null until
   * then.
   */
  @Bindable
  protected TaskCenterActivity mActivity;

  /**
   * The views come already located; _localFieldCount is the number of observable local fields the
   * subclass tracks.
   */
  protected ActivityTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInvite, ConstraintLayout clLottery, ImageView imgTop,
      LinearLayout llNewTask, LinearLayout llTask, RecyclerView recyclerViewNew,
      RecyclerView recyclerViewTask, LayoutCommonToolbarBinding toolbarLayout, TextView tvInvite,
      TextView tvLottery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInvite = clInvite;
    this.clLottery = clLottery;
    this.imgTop = imgTop;
    this.llNewTask = llNewTask;
    this.llTask = llTask;
    this.recyclerViewNew = recyclerViewNew;
    this.recyclerViewTask = recyclerViewTask;
    this.toolbarLayout = toolbarLayout;
    this.tvInvite = tvInvite;
    this.tvLottery = tvLottery;
  }

  public abstract void setActivity(@Nullable TaskCenterActivity activity);

  @Nullable
  public TaskCenterActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so this overload also returns an unattached
    // view.
    return ViewDataBinding.<ActivityTaskCenterBinding>inflateInternal(inflater, R.layout.activity_task_center, null, false, component);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_task_center into root through ViewDataBinding's shared inflation.
    return ViewDataBinding.<ActivityTaskCenterBinding>inflateInternal(inflater, R.layout.activity_task_center, root, attachToRoot, component);
  }

  public static ActivityTaskCenterBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_task_center instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static ActivityTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_task_center.
    return (ActivityTaskCenterBinding)bind(component, view, R.layout.activity_task_center);
  }
}
