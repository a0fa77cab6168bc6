/*
 * Gives typed access to the five named views of the dialog_conversation_more_menu_bottom layout: a
 * rounded cover image, the content container, a list and two labels. The two-argument inflate and
 * the one-argument inflate and bind add the default binding component and delegate. The deprecated
 * overloads pass this layout's id to ViewDataBinding, which builds or looks up the concrete
 * binding. Callers use the final fields only after one of these factories has returned.
 */
package com.zentalio.message.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalio.message.R;

@SuppressWarnings("unchecked")
public abstract class DialogConversationMoreMenuBottomBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView ivCover;
    /**
     * In the implementing class this container is bindings[0], the root of the layout, rather than
     * a view looked up by id.
     */
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvName;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the implementing class gives 0
     * because it observes no fields.
     */
    protected DialogConversationMoreMenuBottomBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RoundedImageView ivCover, LinearLayout llContent,
            RecyclerView recyclerView, TextView tvCancel, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.tvName = tvName;
    }

    @NonNull
    public static DialogConversationMoreMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConversationMoreMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout becomes a child of root at once; with
        // false, root is used only to size it.
        return ViewDataBinding.<DialogConversationMoreMenuBottomBinding>inflateInternal(inflater, R.layout.dialog_conversation_more_menu_bottom, root, attachToRoot, component);
    }
    @NonNull
    public static DialogConversationMoreMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConversationMoreMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // root is fixed to null and attachToRoot to false, so the dialog content comes back
        // unparented, ready to be given to a dialog or sheet.
        return ViewDataBinding.<DialogConversationMoreMenuBottomBinding>inflateInternal(inflater, R.layout.dialog_conversation_more_menu_bottom, null, false, component);
    }
    public static DialogConversationMoreMenuBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogConversationMoreMenuBottomBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id ties the lookup to this layout, and the cast narrows the general
        // ViewDataBinding result to this type.
        return (DialogConversationMoreMenuBottomBinding)bind(component, view, R.layout.dialog_conversation_more_menu_bottom);
    }
}
