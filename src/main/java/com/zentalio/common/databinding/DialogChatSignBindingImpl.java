/*
 * Concrete binding for dialog_chat_sign that resolves its views once and has no variables to bind.
 * Its constructor fills a ten-slot array with mapBindings using the id table, passes slots 1 to 9
 * to the superclass and keeps slot 0 as the root LinearLayout. It then tags the root with this
 * binding and schedules a rebind. executeBindings only clears the dirty flag.
 */
package com.zentalio.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentalio.common.R;

@SuppressWarnings("unchecked")
public class DialogChatSignBindingImpl extends DialogChatSignBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each of the nine view ids its own slot. Slot 0 is the root, hence the array of ten
        // built in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llCenter, 1);
        sViewsWithIds.put(R.id.clPersonal, 2);
        sViewsWithIds.put(R.id.ivPersonal, 3);
        sViewsWithIds.put(R.id.tvPersonal, 4);
        sViewsWithIds.put(R.id.clGuild, 5);
        sViewsWithIds.put(R.id.ivGuild, 6);
        sViewsWithIds.put(R.id.tvGuild, 7);
        sViewsWithIds.put(R.id.ivTop, 8);
        sViewsWithIds.put(R.id.ivClose, 9);
    }
    /**
     * The root LinearLayout, held here because the superclass has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogChatSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogChatSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain view tag. setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // mDirtyFlags starts with all bits set, and invalidateAll lowers it to 0x1. Any
            // nonzero value counts as pending.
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
        // The zero passed as _localFieldCount means no observable is watched, so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
