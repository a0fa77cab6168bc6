/*
 * Concrete binding for fragment_empty that holds only its root ConstraintLayout and the fragment
 * variable. The constructor maps the view tree, clears the root's tag, marks the bindings dirty
 * and requests a rebind. setVariable routes the BR.fragment id to setFragment. executeBindings
 * later just clears the dirty flags, since no view expression reads the variable.
 */
package com.zentalio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.BR;
import com.zentalio.common.ui.EmptyFragment;

public class FragmentEmptyBindingImpl extends FragmentEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, index 0 for the root. With no includes and no id table, nothing else
        // is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag placed on the root for lookup during mapping, before setRootTag
        // associates this binding with the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the fragment bit, 0x2, as listed in the flag mapping below, and then
                // schedules executeBindings.
                mDirtyFlags = 0x2L;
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
        if (BR.fragment == variableId) {
            setFragment((EmptyFragment) variable);
        }
        else {
            // Any id other than BR.fragment leaves this binding unchanged and yields false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable EmptyFragment Fragment) {
        this.mFragment = Fragment;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): fragment
    flag mapping end*/
}
