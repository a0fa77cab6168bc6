/*
 * Holds typed references to the views of the activity_invite_record layout, plus the nested
 * toolbar binding and the InviteRecordActivity variable. The views are an EditText, an ImageView,
 * a LinearLayout, a RecyclerView, a SmartRefreshLayout and a TextView. The inflate overloads build
 * the tree from that layout and the bind overloads wrap an existing one, all passing a data
 * binding component, the default one when omitted. A subclass supplies the final fields through
 * the constructor and implements setActivity.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.invite.InviteRecordActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityInviteRecordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSeach;

  @NonNull
  public final LinearLayout laySearchRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A binding object for the included toolbar, not a view; its views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvHint;

  @Bindable
  protected InviteRecordActivity mActivity;

  /**
   * Arguments must arrive in this parameter order; each final field is assigned only here.
   */
  protected ActivityInviteRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView imgSeach, LinearLayout laySearchRoot,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      LayoutCommonToolbarBinding toolbarLayout, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imgSeach = imgSeach;
    this.laySearchRoot = laySearchRoot;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvHint = tvHint;
  }

  /**
   * Implementations store the activity and schedule a rebind of whatever in the layout reads it.
   */
  public abstract void setActivity(InviteRecordActivity activity);

  public InviteRecordActivity getActivity() {
    return mActivity;
  }

  /**
   * Falls back to DataBindingUtil's default component, null unless one was registered, and
   * forwards root and attachToRoot unchanged.
   */
  @NonNull
  public static ActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_invite_record, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteRecordBinding>inflateInternal(inflater, R.layout.activity_invite_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_invite_record, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteRecordBinding>inflateInternal(inflater, R.layout.activity_invite_record, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_invite_record, using the default component.
   */
  public static ActivityInviteRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityInviteRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id, which is cast back to this type.
    return (ActivityInviteRecordBinding)bind(component, view, R.layout.activity_invite_record);
  }
}
