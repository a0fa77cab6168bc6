/*
 * Holds the dialog_perfect_data_birthday layout's top bar, back button, list, tab strip and tvSure
 * text as public final fields. Instances come either from inflating the layout or from binding a
 * view tree that already exists. Overloads without a component argument fill in DataBindingUtil's
 * default component and call the deprecated overloads, so every path ends in inflateInternal or
 * bind with this one layout id.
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

import com.google.android.material.tabs.TabLayout;
import com.zentalio.common.R;

public abstract class DialogPerfectDataBirthdayBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final ImageButton ivBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvSure;

    /**
     * The concrete subclass hands over the five views it found; they stay fixed for the binding's
     * life.
     */
    protected DialogPerfectDataBirthdayBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clTop, ImageButton ivBack,
        RecyclerView recyclerView, TabLayout tabLayout, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.tvSure = tvSure;
    }

    @NonNull
    public static DialogPerfectDataBirthdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Equivalent to passing the default component to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static DialogPerfectDataBirthdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root, attaching only when attachToRoot is true, and returns the binding
        // for the new tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_perfect_data_birthday, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPerfectDataBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing the default component to the two-argument inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static DialogPerfectDataBirthdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent means the root element's layout_ attributes are not applied at inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_perfect_data_birthday, null, false, component);
    }

    public static DialogPerfectDataBirthdayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    public static DialogPerfectDataBirthdayBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding made for an existing dialog_perfect_data_birthday root to this type.
        return (DialogPerfectDataBirthdayBinding)bind(component, view, R.layout.dialog_perfect_data_birthday);
    }
}
