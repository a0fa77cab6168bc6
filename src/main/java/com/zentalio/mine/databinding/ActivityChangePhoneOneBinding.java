/*
 * Data-binding base for the activity_change_phone_one layout. It holds the bottom container, the
 * code field and its row, the nested toolbar binding, and the next and send-SMS texts. It also
 * holds one bindable activity. The inflate and bind factories route to ViewDataBinding with this
 * layout id, and ActivityChangePhoneOneBindingImpl implements setActivity.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.common.widget.EditTextField;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.settings.ChangePhoneOneActivity;

public abstract class ActivityChangePhoneOneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditTextField etCode;

  @NonNull
  public final LinearLayout llCode;

  /**
   * A nested binding for the included toolbar layout, reached through its own fields, not a view.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSendSms;

  /**
   * Written through the subclass's setActivity. It is read back by getActivity and by the
   * subclass's binding pass, which uses it to route clicks.
   */
  @Bindable
  protected ChangePhoneOneActivity mActivity;

  /**
   * Views arrive already resolved by the subclass. _localFieldCount sets how many locally observed
   * fields the base class tracks; the subclass passes 1.
   */
  protected ActivityChangePhoneOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, EditTextField etCode, LinearLayout llCode,
      LayoutCommonToolbarBinding toolbarLayout, TextView tvNext, TextView tvSendSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.etCode = etCode;
    this.llCode = llCode;
    this.toolbarLayout = toolbarLayout;
    this.tvNext = tvNext;
    this.tvSendSms = tvSendSms;
  }

  public abstract void setActivity(@Nullable ChangePhoneOneActivity activity);

  @Nullable
  public ChangePhoneOneActivity getActivity() {
    return mActivity;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static ActivityChangePhoneOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_change_phone_one, attaching the result to root only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ActivityChangePhoneOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneOneBinding>inflateInternal(inflater, R.layout.activity_change_phone_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attach, so the caller adds the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static ActivityChangePhoneOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneOneBinding>inflateInternal(inflater, R.layout.activity_change_phone_one, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityChangePhoneOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from activity_change_phone_one.
    return (ActivityChangePhoneOneBinding)bind(component, view, R.layout.activity_change_phone_one);
  }
}
