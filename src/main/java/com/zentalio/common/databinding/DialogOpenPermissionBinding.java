/*
 * Holds the dialog_open_permission layout's cancel, confirm and title texts as public final
 * fields. The inflate methods create the view tree from the layout and the bind methods wrap one
 * that exists already. The short overloads only add DataBindingUtil's default component before
 * delegating.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public abstract class DialogOpenPermissionBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the three texts supplied by the concrete subclass; the local field count goes to the
     * parent unchanged.
     */
    protected DialogOpenPermissionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogOpenPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so both overloads inflate identically.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static DialogOpenPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the new tree to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_open_permission, root, attachToRoot, component);
    }

    @NonNull
    public static DialogOpenPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static DialogOpenPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and leaves the view detached for the caller to place.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_open_permission, null, false, component);
    }

    public static DialogOpenPermissionBinding bind(@NonNull View view) {
        // Uses the default component for the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    public static DialogOpenPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the top of a tree inflated from dialog_open_permission; the binding
        // returned is cast to this type.
        return (DialogOpenPermissionBinding)bind(component, view, R.layout.dialog_open_permission);
    }
}
