/*
 * Holds the dialog_pay_bottom layout's top bar, back button, list, pay text and title as public
 * final fields. A caller either inflates the layout through an inflate method or wraps an existing
 * view tree through bind. The overloads without a component supply DataBindingUtil's default one
 * and delegate to the deprecated forms.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.common.R;

public abstract class DialogPayBottomBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final ImageButton ivBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvTitle;

    /**
     * Fields are assigned once from views the concrete subclass has located; ivBack is an
     * ImageButton, so it takes clicks like any view.
     */
    protected DialogPayBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clTop, ImageButton ivBack, RecyclerView recyclerView, TextView tvPay,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvPay = tvPay;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogPayBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static DialogPayBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree joins root; the binding returned always wraps the
        // layout's own top view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pay_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPayBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and forwards to the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static DialogPayBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Parentless inflation, so the caller adds the view and its layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pay_bottom, null, false, component);
    }

    public static DialogPayBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    public static DialogPayBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view inflated from dialog_pay_bottom and casts the result to this type.
        return (DialogPayBottomBinding)bind(component, view, R.layout.dialog_pay_bottom);
    }
}
