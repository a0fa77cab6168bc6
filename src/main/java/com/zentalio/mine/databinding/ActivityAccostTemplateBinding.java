/*
 * Base binding type for the accost template list screen. Public fields hold the recycler view, its
 * refresh layout, the included toolbar's binding and the add button, all filled once in the
 * constructor. An AccostTemplateActivity variable is kept for the subclass to set. The static
 * inflate and bind methods create or attach a binding for activity_accost_template.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.chatSettings.AccostTemplateActivity;

/**
 * Abstract because setActivity is left to the implementation, which also turns the activity into
 * the add button's click listener.
 */
public abstract class ActivityAccostTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAdd;

  @Bindable
  protected AccostTemplateActivity mActivity;

  /**
   * Parameters follow the field order, and the implementation passes views by slot, so any
   * reordering here must be matched there.
   */
  protected ActivityAccostTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, LayoutCommonToolbarBinding toolbarLayout, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvAdd = tvAdd;
  }

  public abstract void setActivity(@Nullable AccostTemplateActivity activity);

  @Nullable
  public AccostTemplateActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAccostTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccostTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityAccostTemplateBinding>inflateInternal(inflater, R.layout.activity_accost_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccostTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccostTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the root is inflated detached.
    return ViewDataBinding.<ActivityAccostTemplateBinding>inflateInternal(inflater, R.layout.activity_accost_template, null, false, component);
  }

  public static ActivityAccostTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccostTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_accost_template instead of inflating anew.
    return (ActivityAccostTemplateBinding)bind(component, view, R.layout.activity_accost_template);
  }
}
