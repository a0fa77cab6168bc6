/*
 * Abstract binding for the nickname layout. It holds the EditText etName and the included toolbar
 * binding, with no binding variables. Each static factory inflates or binds
 * R.layout.activity_personal_nickname through ViewDataBinding, and the concrete subclass supplies
 * both references from its mapped slots.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;

public abstract class ActivityPersonalNicknameBinding extends ViewDataBinding {
  /**
   * Held as a plain reference, with no expression bound to it in the layout.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  /**
   * The subclass passes 1 as _localFieldCount, for the toolbar binding.
   */
  protected ActivityPersonalNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etName, LayoutCommonToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityPersonalNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the nickname layout; component may be null.
    return ViewDataBinding.<ActivityPersonalNicknameBinding>inflateInternal(inflater, R.layout.activity_personal_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalNicknameBinding>inflateInternal(inflater, R.layout.activity_personal_nickname, null, false, component);
  }

  /**
   * The view must come from activity_personal_nickname, since the base bind result is cast to this
   * type.
   */
  public static ActivityPersonalNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonalNicknameBinding)bind(component, view, R.layout.activity_personal_nickname);
  }
}
