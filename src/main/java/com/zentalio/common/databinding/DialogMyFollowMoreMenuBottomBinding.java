/*
 * Holds the dialog_my_follow_more_menu_bottom layout's content container, list and cancel text as
 * public final fields. A caller gets an instance either by inflating the layout anew or by binding
 * a root that already exists. Each short overload passes DataBindingUtil's default component to
 * the deprecated overload that takes one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.R;

public abstract class DialogMyFollowMoreMenuBottomBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCancel;

    /**
     * Only stores the views handed over by the concrete subclass; no lookup happens here.
     */
    protected DialogMyFollowMoreMenuBottomBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llContent, RecyclerView recyclerView,
        TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static DialogMyFollowMoreMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static DialogMyFollowMoreMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the inflated tree to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_my_follow_more_menu_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMyFollowMoreMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static DialogMyFollowMoreMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false leave the new view detached, for example for a
        // dialog to set as its content view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_my_follow_more_menu_bottom, null, false, component);
    }

    public static DialogMyFollowMoreMenuBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    public static DialogMyFollowMoreMenuBottomBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view inflated from this layout and casts the binding that comes back.
        return (DialogMyFollowMoreMenuBottomBinding)bind(component, view, R.layout.dialog_my_follow_more_menu_bottom);
    }
}
