/*
 * Holds typed references to six views of the dialog_dynamic_video_content_bottom layout, and
 * offers static factories that build the binding either by inflating that layout or by attaching
 * to a view already inflated from it. A concrete subclass finds the views and passes them to the
 * protected constructor, so callers read the public final fields instead of searching the view
 * tree. Every overload ends in one of two ViewDataBinding helpers, inflateInternal or bind, with
 * the layout resource id fixed.
 */
package com.zentalio.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.widget.CollapsibleTextView;
import com.zentalio.common.widget.flowlayout.TagFlowLayout;
import com.zentalio.dynamic.R;

public abstract class DialogDynamicVideoContentBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TagFlowLayout flowLayoutPeople;

  @NonNull
  public final TagFlowLayout flowLayoutTopic;

  @NonNull
  public final CollapsibleTextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSuperRecommendation;

  /**
   * Called only by a subclass that has already located each view; the values are stored as given
   * and, being final, cannot be swapped later.
   */
  protected DialogDynamicVideoContentBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, TagFlowLayout flowLayoutPeople,
      TagFlowLayout flowLayoutTopic, CollapsibleTextView tvContent, TextView tvLocation,
      TextView tvSuperRecommendation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.flowLayoutPeople = flowLayoutPeople;
    this.flowLayoutTopic = flowLayoutTopic;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvSuperRecommendation = tvSuperRecommendation;
  }

  @NonNull
  public static DialogDynamicVideoContentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The preferred entry point: it forwards to the four-argument overload with whatever component
    // DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogDynamicVideoContentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root when attachToRoot is true; otherwise root only supplies
    // layout parameters. It then returns the binding built over the inflated root.
    return ViewDataBinding.<DialogDynamicVideoContentBottomBinding>inflateInternal(inflater, R.layout.dialog_dynamic_video_content_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDynamicVideoContentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and must be added by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogDynamicVideoContentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent is consulted and nothing is attached.
    return ViewDataBinding.<DialogDynamicVideoContentBottomBinding>inflateInternal(inflater, R.layout.dialog_dynamic_video_content_bottom, null, false, component);
  }

  @NonNull
  public static DialogDynamicVideoContentBottomBinding bind(@NonNull View view) {
    // Use this when the view was inflated elsewhere; it must be the root of
    // dialog_dynamic_video_content_bottom.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static DialogDynamicVideoContentBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id mapping to this binding type, so a view from a different
    // layout does not produce this class.
    return (DialogDynamicVideoContentBottomBinding)bind(component, view, R.layout.dialog_dynamic_video_content_bottom);
  }
}
