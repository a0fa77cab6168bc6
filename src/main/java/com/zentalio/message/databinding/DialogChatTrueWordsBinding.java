/*
 * Wraps the dialog_chat_true_words layout in a typed holder that keeps seven non-null widget
 * references, fixed when the binding is built. The static factories either inflate that layout or
 * attach to a view that is already inflated. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its deprecated twin. So every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zentalio.message.R;

@SuppressWarnings("unchecked")
public abstract class DialogChatTrueWordsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTip;

    /**
     * A subclass locates the views and passes them in; each one is stored once in a final field,
     * so the references stay the same for as long as the binding exists.
     */
    protected DialogChatTrueWordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBg, ImageView ivClose, RecyclerView recyclerView, TextView tvChange,
            TextView tvQuestion, TextView tvSend, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvChange = tvChange;
        this.tvQuestion = tvQuestion;
        this.tvSend = tvSend;
        this.tvTip = tvTip;
    }

    @NonNull
    public static DialogChatTrueWordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChatTrueWordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are handed through unchanged: with true the new tree is added
        // under root, and with false root only supplies layout params.
        return ViewDataBinding.<DialogChatTrueWordsBinding>inflateInternal(inflater, R.layout.dialog_chat_true_words, root, attachToRoot, component);
    }
    @NonNull
    public static DialogChatTrueWordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChatTrueWordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the tree comes back detached, and the caller
        // must add it to a container.
        return ViewDataBinding.<DialogChatTrueWordsBinding>inflateInternal(inflater, R.layout.dialog_chat_true_words, null, false, component);
    }
    public static DialogChatTrueWordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogChatTrueWordsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding found for this view having been built for
        // dialog_chat_true_words, which is why that layout id goes along with the lookup.
        return (DialogChatTrueWordsBinding)bind(component, view, R.layout.dialog_chat_true_words);
    }
}
