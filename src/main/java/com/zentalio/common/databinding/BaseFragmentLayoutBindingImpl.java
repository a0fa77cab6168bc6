/*
 * Concrete binding for the base fragment layout. The layout has no includes and no extra views
 * with ids, so mapBindings fills a single slot, and that slot holds the root FrameLayout. No
 * variables or observed fields exist, so the dirty-flag word only records that a rebind is
 * pending, and executeBindings just clears it.
 */
package com.zentalio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BaseFragmentLayoutBindingImpl extends BaseFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tables mean mapBindings looks for nothing beyond slot 0, the root.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BaseFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BaseFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Here the root view and baseContainer are the same object, so the tag is cleared on the
        // root itself.
        this.baseContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. Any nonzero value makes hasPendingBindings true until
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Clearing the flags is the whole of this binding's work, and it makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
