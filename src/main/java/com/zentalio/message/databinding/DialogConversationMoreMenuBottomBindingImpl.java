/*
 * Builds the concrete binding for the conversation more-menu layout. It walks the inflated tree
 * once, using a table of view ids to fill a bindings array, and hands the array slots to the
 * parent constructor. The layout declares no variables and observes no fields, so a bind pass only
 * clears mDirtyFlags. That field is also the only state that invalidateAll and hasPendingBindings
 * read and write.
 */
package com.zentalio.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.message.R;

public class DialogConversationMoreMenuBottomBindingImpl extends DialogConversationMoreMenuBottomBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, for example R.id.recyclerView to 3, so
     * bindings[3] is cast to RecyclerView below; slot 0 is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCover, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
    }

    public DialogConversationMoreMenuBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root plus the four mapped ids, so valid slots run from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogConversationMoreMenuBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on the root container once mapping has found it, so the view no longer
        // carries a binding marker.
        this.llContent.setTag(null);
        // Tags the root with this binding so that later lookups from the root view find this same
        // object.
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled rebind never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is non-zero, so hasPendingBindings reports true until
                // executeBindings runs.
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
        // No variables exist to store, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock that invalidateAll uses is the whole bind
            // pass, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, -1L, so a fresh instance counts as pending even before invalidateAll
     * lowers it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
