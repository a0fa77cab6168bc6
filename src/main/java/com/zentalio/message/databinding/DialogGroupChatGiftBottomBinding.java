/*
 * Holds typed references to the eleven named views of the dialog_group_chat_gift_bottom layout.
 * They cover two constraint sections, two lists, a tab strip, a plain View and five labels. The
 * views are passed in once through the protected constructor and never reassigned. The public
 * inflate and bind entry points add the default binding component, and their deprecated overloads
 * call into ViewDataBinding with this layout's id. The root container is not exposed here; the
 * implementing class keeps it privately.
 */
package com.zentalio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zentalio.message.R;

@SuppressWarnings("unchecked")
public abstract class DialogGroupChatGiftBottomBinding extends ViewDataBinding {
    /**
     * clBottom and clCenter are both ConstraintLayout, so they are told apart only by their ids,
     * slots 8 and 2 in the implementing class.
     */
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ConstraintLayout clCenter;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A second list, separate from recyclerView; the implementing class takes it from slot 10 and
     * recyclerView from slot 7.
     */
    @NonNull
    public final RecyclerView recyclerViewNumber;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvGive;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvRecharge;
    @NonNull
    public final TextView tvSelectMember;
    /**
     * Typed only as View, so any widget-specific calls need a cast by the caller.
     */
    @NonNull
    public final View view;

    /**
     * The argument order must match the order of the casts in the implementing constructor,
     * because the pairs are matched by position and not by name.
     */
    protected DialogGroupChatGiftBottomBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clCenter,
            RecyclerView recyclerView, RecyclerView recyclerViewNumber, TabLayout tabLayout,
            TextView tvBalance, TextView tvGive, TextView tvNumber, TextView tvRecharge,
            TextView tvSelectMember, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.clCenter = clCenter;
        this.recyclerView = recyclerView;
        this.recyclerViewNumber = recyclerViewNumber;
        this.tabLayout = tabLayout;
        this.tvBalance = tvBalance;
        this.tvGive = tvGive;
        this.tvNumber = tvNumber;
        this.tvRecharge = tvRecharge;
        this.tvSelectMember = tvSelectMember;
        this.view = view;
    }

    @NonNull
    public static DialogGroupChatGiftBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGroupChatGiftBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every overload reaches the layout through this call or the one below, so a change of
        // layout id has to be made in both places and in bind.
        return ViewDataBinding.<DialogGroupChatGiftBottomBinding>inflateInternal(inflater, R.layout.dialog_group_chat_gift_bottom, root, attachToRoot, component);
    }
    @NonNull
    public static DialogGroupChatGiftBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGroupChatGiftBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller decides where the returned root
        // is placed.
        return ViewDataBinding.<DialogGroupChatGiftBottomBinding>inflateInternal(inflater, R.layout.dialog_group_chat_gift_bottom, null, false, component);
    }
    public static DialogGroupChatGiftBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogGroupChatGiftBottomBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id is passed so the lookup checks that the view belongs to this layout before
        // the cast is applied.
        return (DialogGroupChatGiftBottomBinding)bind(component, view, R.layout.dialog_group_chat_gift_bottom);
    }
}
