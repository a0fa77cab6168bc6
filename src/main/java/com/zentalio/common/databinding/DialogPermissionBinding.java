/*
 * Holds the dialog_permission layout's cancel, confirm and content texts as public final fields.
 * inflate creates a new tree from the layout, and bind wraps a tree that is already inflated. The
 * forms without a component fill in the default one and call through.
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

public abstract class DialogPermissionBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;

    /**
     * Keeps the three texts the concrete subclass found; the local field count is passed straight
     * to the parent.
     */
    protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvCancel, TextView tvConfirm, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The tree is added to root only if attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, since there is no parent to attach to.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission, null, false, component);
    }

    public static DialogPermissionBinding bind(@NonNull View view) {
        // Forwards using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the top view of a dialog_permission tree and casts the binding returned to this
        // type.
        return (DialogPermissionBinding)bind(component, view, R.layout.dialog_permission);
    }
}
