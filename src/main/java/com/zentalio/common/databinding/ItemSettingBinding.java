/*
 * Declares the twelve view fields of the item_setting layout and the static helpers that create a
 * binding for it. inflate builds a new view tree from R.layout.item_setting, and bind wraps a view
 * already inflated from that layout; both go through ViewDataBinding with a component, and the
 * overloads without one pass DataBindingUtil.getDefaultComponent(). The fields are set once by the
 * protected constructor, which a concrete subclass calls with the views it has looked up, and they
 * are final afterwards.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

/**
 * Binding for item_setting, a settings row: left/right texts, an arrow, a gender radio pair and an editable value.
 */
public abstract class ItemSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextRight;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWomen;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvLeftTop;

  @NonNull
  public final TextView tvLefttext;

  @NonNull
  public final TextView tvMainContent;

  @NonNull
  public final TextView tvRighttext;

  @NonNull
  public final TextView tvTightTextAndIcon;

  @NonNull
  public final View underline;

  /**
   * The view arguments arrive already cast by the subclass, and _localFieldCount goes to the base
   * class as the number of observed fields.
   */
  protected ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editTextRight, ImageView ivEnter, RadioGroup radioGroup2, RadioButton rbMan, RadioButton rbWomen, ConstraintLayout rootLayout, TextView tvLeftTop, TextView tvLefttext, TextView tvMainContent, TextView tvRighttext, TextView tvTightTextAndIcon, View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextRight = editTextRight;
    this.ivEnter = ivEnter;
    this.radioGroup2 = radioGroup2;
    this.rbMan = rbMan;
    this.rbWomen = rbWomen;
    this.rootLayout = rootLayout;
    this.tvLeftTop = tvLeftTop;
    this.tvLefttext = tvLefttext;
    this.tvMainContent = tvMainContent;
    this.tvRighttext = tvRighttext;
    this.tvTightTextAndIcon = tvTightTextAndIcon;
    this.underline = underline;
  }

  /**
   * When attachToRoot is true, LayoutInflater adds the new view to root; when false, root is used
   * only to build its layout params.
   */
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through inflateInternal with the item_setting id is what ties the view tree to
    // this binding type.
    return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, R.layout.item_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the XML root's layout attributes are
   * not resolved against a parent.
   */
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, R.layout.item_setting, null, false, component);
  }

  /**
   * The view should come from the item_setting layout, since bind casts the base class's result to
   * ItemSettingBinding.
   */
  @NonNull
  public static ItemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSettingBinding)bind(component, view, R.layout.item_setting);
  }
}
