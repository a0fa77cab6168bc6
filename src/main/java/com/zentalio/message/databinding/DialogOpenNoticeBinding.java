/*
 * Provides typed access to the dialog_open_notice layout, which has a close image, an SVGA
 * animation view and an open label. The three views are fixed when the binding is constructed. The
 * factories inflate the layout, optionally under a parent, or bind to an existing view, using the
 * default component unless one is passed explicitly.
 */
package com.zentalio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.zentalio.message.R;

@SuppressWarnings("unchecked")
public abstract class DialogOpenNoticeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    /**
     * SVGAImageView comes from the svgaplayer library; this field only holds the reference, and
     * any animation is started elsewhere.
     */
    @NonNull
    public final SVGAImageView svga;
    @NonNull
    public final TextView tvOpen;

    /**
     * Each view argument goes straight into a final field, and _localFieldCount is passed on
     * unchanged to ViewDataBinding.
     */
    protected DialogOpenNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, SVGAImageView svga, TextView tvOpen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.svga = svga;
        this.tvOpen = tvOpen;
    }

    @NonNull
    public static DialogOpenNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOpenNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The caller's root and attachToRoot pass through untouched, so attaching follows
        // LayoutInflater's usual rules.
        return ViewDataBinding.<DialogOpenNoticeBinding>inflateInternal(inflater, R.layout.dialog_open_notice, root, attachToRoot, component);
    }
    @NonNull
    public static DialogOpenNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOpenNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns the notice tree unattached.
        return ViewDataBinding.<DialogOpenNoticeBinding>inflateInternal(inflater, R.layout.dialog_open_notice, null, false, component);
    }
    public static DialogOpenNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogOpenNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here makes the lookup match this layout, and the cast turns the
        // general result into this type.
        return (DialogOpenNoticeBinding)bind(component, view, R.layout.dialog_open_notice);
    }
}
