/*
 * Gives typed access to the speed dating dialog's views and static factories that inflate
 * R.layout.dialog_speed_dating or attach to a view inflated from it. No bindable variables are
 * declared, so after construction the object carries only the three view references. The overloads
 * without a component pass DataBindingUtil's default component and delegate to the deprecated
 * forms, which call into ViewDataBinding.
 */
package com.zentalio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.message.R;

/**
 * Holds the views of dialog_speed_dating: a title, the rule list and a confirm button.
 */
public abstract class DialogSpeedDatingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTitle;

    /**
     * Views are filled once here and never reassigned, since the fields are final.
     */
    protected DialogSpeedDatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView tvSure, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogSpeedDatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSpeedDatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout params; with true the inflated view is
        // added to root.
        return ViewDataBinding.<DialogSpeedDatingBinding>inflateInternal(inflater, R.layout.dialog_speed_dating, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSpeedDatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSpeedDatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent leaves the root's layout_ attributes unresolved until the view is
        // attached.
        return ViewDataBinding.<DialogSpeedDatingBinding>inflateInternal(inflater, R.layout.dialog_speed_dating, null, false, component);
    }
    public static DialogSpeedDatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSpeedDatingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_speed_dating layout for the cast to hold.
        return (DialogSpeedDatingBinding)bind(component, view, R.layout.dialog_speed_dating);
    }
}
