/*
 * Binds the dialog for sending a further gift, a layout with no variables and no includes. The
 * constructor maps the root and seven id views into an eight-slot array, hands the seven id views
 * to the parent as typed fields, and sets dirty bit 0x1. Since executeBindings does nothing but
 * clear that bit, hasPendingBindings turns false after the first pass and true again only after
 * invalidateAll.
 */
package com.zentalio.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogChatGoOnSendGiftBindingImpl extends DialogChatGoOnSendGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 7 in the bindings array; giftVideoView, for example, becomes
        // bindings[1] and is cast to GiftVideoView.
        sViewsWithIds.put(com.zentalio.message.R.id.giftVideoView, 1);
        sViewsWithIds.put(com.zentalio.message.R.id.ivClose, 2);
        sViewsWithIds.put(com.zentalio.message.R.id.ivGift, 3);
        sViewsWithIds.put(com.zentalio.message.R.id.recyclerViewNumber, 4);
        sViewsWithIds.put(com.zentalio.message.R.id.tvName, 5);
        sViewsWithIds.put(com.zentalio.message.R.id.tvPrice, 6);
        sViewsWithIds.put(com.zentalio.message.R.id.tvSend, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogChatGoOnSendGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above; the count has to cover slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogChatGoOnSendGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange always answers false.
        super(bindingComponent, root, 0
            , (com.zentalio.common.widget.giftPlayer.GiftVideoView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every flag bit; this narrows it to 0x1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so the pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
