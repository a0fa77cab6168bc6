/*
 * Concrete select-city binding. mapBindings fills a four-slot array from the static tables, and
 * the constructor passes the two lists and the toolbar to the base, then invalidates everything. A
 * dirty-flag word, guarded by this, tracks pending work. Its only bindings are those of the
 * included toolbar: the stored activity feeds no expression, so executeBindings clears the flags
 * and rebinds the toolbar.
 */
package com.zentalio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zentalio.common.BR;
import com.zentalio.common.R;

/**
 * Binding for activity_select_city; the activity variable is stored for the layout.
 */
public class ActivitySelectCityBindingImpl extends ActivitySelectCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root layout, 1 the included toolbar, 2 the city list, 3 the province
        // list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root includes layout_common_toolbar into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
        // recyclerViewCity goes to slot 2 and recyclerViewProvince to slot 3, matching the casts
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewCity, 2);
        sViewsWithIds.put(R.id.recyclerViewProvince, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySelectCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 matches the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySelectCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar binding, watched as field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (LayoutCommonToolbarBinding) bindings[1]
            );
        // Slot 0 is the root, kept here only so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar becomes a contained binding, so its bindings run when this one's do.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Starting fully dirty schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 2 (0x4); flag 1 for the activity is never set by this class.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too; requestRebind then schedules the work for the next
        // frame.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True when the toolbar still has work, even if this binding is clean.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.common.ui.SelectCityActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zentalio.common.ui.SelectCityActivity activity) {
        // The activity is only stored: with no dirty bit and no rebind request, the lists are not
        // touched.
        this.mActivity = activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its observers follow this screen's lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the toolbar; any other id returns false.
                return onChangeToolbarLayout((LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(LayoutCommonToolbarBinding ToolbarLayout, int fieldId) {
        // BR._all means the whole toolbar changed: flag 0x1 records it, and returning true asks
        // for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before any work begins.
            mDirtyFlags = 0;
        }
        // The toolbar's bindings are the only ones executed.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
