/*
 * Gives typed access to the activity_webview_content layout: the included toolbar binding, a
 * TextView and a WebView, with no variables. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_webview_content.
 * A concrete subclass fills the final fields through the protected constructor.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

/**
 * Abstract: instances come from the static factories, which return a concrete subclass.
 */
public abstract class ActivityWebviewContentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final WebView webView;

  /**
   * Takes views already found in the inflated tree; _localFieldCount is the count of observed
   * fields.
   */
  protected ActivityWebviewContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonToolbarBinding toolbarLayout, TextView tvContent, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.tvContent = tvContent;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewContentBinding>inflateInternal(inflater, R.layout.activity_webview_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root is inflated detached.
    return ViewDataBinding.<ActivityWebviewContentBinding>inflateInternal(inflater, R.layout.activity_webview_content, null, false, component);
  }

  @NonNull
  public static ActivityWebviewContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_webview_content layout.
    return (ActivityWebviewContentBinding)bind(component, view, R.layout.activity_webview_content);
  }
}
