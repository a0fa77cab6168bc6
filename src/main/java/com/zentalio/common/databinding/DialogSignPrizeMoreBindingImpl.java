/*
 * Concrete binding for dialog_sign_prize_more that locates its fifteen views once and has no
 * expressions to evaluate. The constructor asks mapBindings to walk the inflated tree and fill a
 * fifteen-slot array: slot 0 holds the root and slots 1 to 14 come from the id table. Those views
 * are then handed to the parent constructor. mDirtyFlags is the only mutable state and is guarded
 * by the instance lock. invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reads it.
 */
package com.zentalio.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public class DialogSignPrizeMoreBindingImpl extends DialogSignPrizeMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.iVBg2 maps to 7,
        // and bindings[7] becomes the iVBg2 argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_gift1, 1);
        sViewsWithIds.put(R.id.lay_gift1_child, 2);
        sViewsWithIds.put(R.id.iVBg1, 3);
        sViewsWithIds.put(R.id.ivPrize1, 4);
        sViewsWithIds.put(R.id.tvPrize1, 5);
        sViewsWithIds.put(R.id.lay_gift2, 6);
        sViewsWithIds.put(R.id.iVBg2, 7);
        sViewsWithIds.put(R.id.ivPrize2, 8);
        sViewsWithIds.put(R.id.tvPrize2, 9);
        sViewsWithIds.put(R.id.lay_gift3, 10);
        sViewsWithIds.put(R.id.iVBg3, 11);
        sViewsWithIds.put(R.id.ivPrize3, 12);
        sViewsWithIds.put(R.id.tvPrize3, 13);
        sViewsWithIds.put(R.id.tvSure, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSignPrizeMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the root slot plus the fourteen id entries; sIncludes is null, so no
        // included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogSignPrizeMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The cast requires the layout root to be a LinearLayout. Clearing its tag removes the
        // marker mapBindings read, and setRootTag stores this binding on the root so it can be
        // looked up from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
    // dirty flag
    private  long mDirtyFlags = -1L;
}
