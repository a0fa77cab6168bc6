/*
 * Holds the dialog_play_give_gift layout's single GiftVideoView as a public final field. Callers
 * inflate the layout or bind an existing tree, and the overloads without a component use
 * DataBindingUtil's default one before reaching the deprecated overloads.
 */
package com.zentalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;
import com.zentalio.common.widget.giftPlayer.GiftVideoView;

public abstract class DialogPlayGiveGiftBinding extends ViewDataBinding {

    @NonNull
    public final GiftVideoView giftVideoView;

    /**
     * Stores the GiftVideoView the concrete subclass located in the inflated tree.
     */
    protected DialogPlayGiveGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
        GiftVideoView giftVideoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftVideoView = giftVideoView;
    }

    @NonNull
    public static DialogPlayGiveGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static DialogPlayGiveGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated tree to root only when attachToRoot is true and returns the
        // binding for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_play_give_gift, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPlayGiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static DialogPlayGiveGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent the view is returned unattached, leaving layout params to whoever
        // adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_play_give_gift, null, false, component);
    }

    public static DialogPlayGiveGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    public static DialogPlayGiveGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_play_give_gift; the binding is cast to this type.
        return (DialogPlayGiveGiftBinding)bind(component, view, R.layout.dialog_play_give_gift);
    }
}
