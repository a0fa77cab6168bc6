/*
 * Holds the dialog_new_upload_head_tip layout's three images and five texts as public final fields
 * for callers to fill and wire. New instances come from the inflate methods and wrappers around an
 * existing tree come from the bind methods. In both cases the convenience overloads pick the
 * default binding component and route through the deprecated overloads that accept it.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class DialogNewUploadHeadTipBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvS1;
    @NonNull
    public final TextView tvS2;
    @NonNull
    public final TextView tvUpload;

    /**
     * The eight views arrive already found by the concrete subclass and are fixed from here on.
     */
    protected DialogNewUploadHeadTipBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView iv1, ImageView iv2, ImageView ivClose, TextView tv1,
        TextView tv2, TextView tvS1, TextView tvS2, TextView tvUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.ivClose = ivClose;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvS1 = tvS1;
        this.tvS2 = tvS2;
        this.tvUpload = tvUpload;
    }

    @NonNull
    public static DialogNewUploadHeadTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static DialogNewUploadHeadTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the head tip layout under root, attaching only when asked, and
        // returns its binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_upload_head_tip, root, attachToRoot, component);
    }

    @NonNull
    public static DialogNewUploadHeadTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component-taking form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static DialogNewUploadHeadTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so layout params from the root element are not applied until the
        // caller adds the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_upload_head_tip, null, false, component);
    }

    public static DialogNewUploadHeadTipBinding bind(@NonNull View view) {
        // Default-component shortcut for the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    public static DialogNewUploadHeadTipBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Expects the root of a dialog_new_upload_head_tip tree and casts the resulting binding to
        // this type.
        return (DialogNewUploadHeadTipBinding)bind(component, view, R.layout.dialog_new_upload_head_tip);
    }
}
