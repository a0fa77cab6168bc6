/*
 * Declares the typed view holder for the personal signature layout: an EditText, a TextView and
 * the included common toolbar's own binding, plus a bindable activity variable. Callers get an
 * instance only through the static inflate or bind methods, which all pass
 * R.layout.activity_personal_signature to the data binding library. A concrete subclass supplies
 * setActivity and hands every view to the constructor, which stores them once in final fields.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.personalData.PersonalSignatureActivity;

public abstract class ActivityPersonalSignatureBinding extends ViewDataBinding {
  /**
   * The activity variable declared by the layout; a subclass writes it in setActivity and
   * getActivity returns it, null until it is set.
   */
  @Bindable
  protected PersonalSignatureActivity mActivity;

  public final EditText etSignature;

  public final LayoutCommonToolbarBinding toolbarLayout;

  public final TextView tvNumber;

  /**
   * Views arrive already located by the subclass; _localFieldCount tells the base class how many
   * observable local fields it must track.
   */
  protected ActivityPersonalSignatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSignature, LayoutCommonToolbarBinding toolbarLayout,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSignature = etSignature;
    this.toolbarLayout = toolbarLayout;
    this.tvNumber = tvNumber;
  }

  public abstract void setActivity(@Nullable PersonalSignatureActivity activity);

  @Nullable
  public PersonalSignatureActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPersonalSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root, following
    // LayoutInflater's contract.
    return ViewDataBinding.<ActivityPersonalSignatureBinding>inflateInternal(inflater, R.layout.activity_personal_signature, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view
    // itself.
    return ViewDataBinding.<ActivityPersonalSignatureBinding>inflateInternal(inflater, R.layout.activity_personal_signature, null, false, component);
  }

  public static ActivityPersonalSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalSignatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a hierarchy already inflated from activity_personal_signature; the cast assumes the
    // library returns this binding type for that layout.
    return (ActivityPersonalSignatureBinding)bind(component, view, R.layout.activity_personal_signature);
  }
}
