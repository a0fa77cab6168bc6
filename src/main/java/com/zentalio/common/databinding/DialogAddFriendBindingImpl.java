/*
 * Concrete binding for the add-friend dialog. A static id table assigns each of the seven named
 * views a slot from 1 to 7, and mapBindings fills an eight-slot array from the root. The private
 * constructor then casts each slot to the superclass field it belongs to. There are no variables
 * or observed fields, so the dirty-flag word only tracks whether a rebind is pending.
 */
package com.zentalio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public class DialogAddFriendBindingImpl extends DialogAddFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers follow the views' order in the layout, and the constructor relies on
        // them. For example, etWording is read from bindings[4] and tvAdd from bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTop, 1);
        sViewsWithIds.put(R.id.tvTip, 2);
        sViewsWithIds.put(R.id.llCenter, 3);
        sViewsWithIds.put(R.id.etWording, 4);
        sViewsWithIds.put(R.id.etRemark, 5);
        sViewsWithIds.put(R.id.tvAdd, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAddFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 here counts slot 0 for the root plus the seven id slots. The count must cover the
        // highest slot number used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAddFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in superclass parameter order, not slot order. For example,
        // etRemark comes first but is read from slot 5, and ivClose is read from slot 7.
        super(bindingComponent, root, 0
            , (com.zentalio.common.widget.EditTextField) bindings[5]
            , (com.zentalio.common.widget.EditTextField) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout is kept privately because the superclass exposes no field for it.
        // Its tag is cleared before setRootTag tags the root with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit. Any nonzero value makes hasPendingBindings return true
                // until executeBindings clears it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field change can affect this binding, so it reports no
        // change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing the bindings amounts to resetting the
            // flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
