/*
 * Base binding type for the greetings-word layout. It exposes the etContent EditText, the tvNumber
 * TextView and the included toolbar binding. Unlike the other layouts it has no bindable variable,
 * so callers work with these views directly. The static factories inflate or bind the
 * activity_greetings_word layout and return the concrete subclass.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.R;

public abstract class ActivityGreetingsWordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvNumber;

  /**
   * The views are assigned once and stay final; the subclass supplies them from its bindings
   * array, already cast.
   */
  protected ActivityGreetingsWordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, LayoutCommonToolbarBinding toolbarLayout, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.toolbarLayout = toolbarLayout;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ActivityGreetingsWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreetingsWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityGreetingsWordBinding>inflateInternal(inflater, R.layout.activity_greetings_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGreetingsWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreetingsWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the result is detached and carries no parent layout params.
    return ViewDataBinding.<ActivityGreetingsWordBinding>inflateInternal(inflater, R.layout.activity_greetings_word, null, false, component);
  }

  public static ActivityGreetingsWordBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGreetingsWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_greetings_word.
    return (ActivityGreetingsWordBinding)bind(component, view, R.layout.activity_greetings_word);
  }
}
