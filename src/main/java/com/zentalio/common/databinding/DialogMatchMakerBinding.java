/*
 * Holds the six views of the dialog_match_maker layout, the menu container and five texts, as
 * public final fields for callers. Static inflate methods build a new view tree from the layout,
 * and bind methods wrap a tree that already exists. The non-deprecated forms fill in
 * DataBindingUtil's default component and hand off to the forms that take it explicitly.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class DialogMatchMakerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llMenu;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTitle;

    /**
     * A concrete subclass supplies views it has already located; they are stored once here and
     * cannot be reassigned.
     */
    protected DialogMatchMakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llMenu, TextView tvCancel, TextView tvConfirm, TextView tvContent,
        TextView tvSure, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMenu = llMenu;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogMatchMakerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Identical to the four-argument form with the default component supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static DialogMatchMakerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new tree is added to root; getRoot() on the result is
        // still the layout's top view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_match_maker, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMatchMakerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static DialogMatchMakerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, LayoutInflater ignores the root element's layout_ attributes, so whoever
        // adds the view sets its layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_match_maker, null, false, component);
    }

    public static DialogMatchMakerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    public static DialogMatchMakerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the top of a tree inflated from dialog_match_maker; the result is cast
        // to this type.
        return (DialogMatchMakerBinding)bind(component, view, R.layout.dialog_match_maker);
    }
}
