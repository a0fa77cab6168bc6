/*
 * Creates the concrete binding for the group gift bottom sheet. A static id-to-slot table lets
 * mapBindings fill a twelve-slot array from the inflated tree in one walk. The constructor spreads
 * those slots across the parent's fields and keeps the root LinearLayout privately. Binding state
 * is one dirty-flag word: invalidateAll raises it, hasPendingBindings reads it and executeBindings
 * clears it, each under the instance lock.
 */
package com.zentalio.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.message.R;

public class DialogGroupChatGiftBottomBindingImpl extends DialogGroupChatGiftBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvSelectMember, 1);
        sViewsWithIds.put(R.id.clCenter, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.tvBalance, 5);
        sViewsWithIds.put(R.id.tvRecharge, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.clBottom, 8);
        sViewsWithIds.put(R.id.tvNumber, 9);
        sViewsWithIds.put(R.id.recyclerViewNumber, 10);
        sViewsWithIds.put(R.id.tvGive, 11);
    }
    /**
     * The root container has no public field in the parent, so it is held here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogGroupChatGiftBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the eleven mapped ids plus the root; an id missing from the layout would
        // leave its slot null and fail the @NonNull contract.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogGroupChatGiftBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because this layout observes nothing, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Slot 0 is the root, cast to LinearLayout, so the layout's top element must be a
        // LinearLayout or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the root tag before invalidating means the binding can already be found from its
        // root when the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks work as pending; 1 is enough here because there is only
                // one thing to bind.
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
        // The layout declares no variables; true is returned whatever the id and the value are
        // ignored.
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts at -1L, every bit set, and is lowered to 1 by the constructor's invalidateAll and
     * cleared to 0 by executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
