/*
 * Concrete binding for the friend profile screen. One walk of the view tree fills seventeen slots:
 * the root in 0, the toolbar include in 1, and fifteen views found by id in 2 to 16. The
 * constructor casts and reorders those slots into the superclass's field order, links the toolbar
 * as a child, and invalidates everything. The activity variable is stored but never read by an
 * expression, so a binding pass only clears the flags and runs the toolbar's pending bindings.
 */
package com.zentalio.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.message.BR;

public class ActivityFriendProfileBindingImpl extends ActivityFriendProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root, 1 is the toolbar, and 2 to 16 are the views listed
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The toolbar include hangs under the slot-0 root, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices cast in the private constructor; for example,
        // switchDisturb is in slot 2 and so is passed as the sixth view.
        sViewsWithIds.put(com.zentalio.message.R.id.switchDisturb, 2);
        sViewsWithIds.put(com.zentalio.message.R.id.switchTop, 3);
        sViewsWithIds.put(com.zentalio.message.R.id.switchBlack, 4);
        sViewsWithIds.put(com.zentalio.message.R.id.tvInvisible, 5);
        sViewsWithIds.put(com.zentalio.message.R.id.line1, 6);
        sViewsWithIds.put(com.zentalio.message.R.id.ivHeader, 7);
        sViewsWithIds.put(com.zentalio.message.R.id.tvName, 8);
        sViewsWithIds.put(com.zentalio.message.R.id.tvRemark, 9);
        sViewsWithIds.put(com.zentalio.message.R.id.tvHomeTown, 10);
        sViewsWithIds.put(com.zentalio.message.R.id.llRemark, 11);
        sViewsWithIds.put(com.zentalio.message.R.id.tvReport, 12);
        sViewsWithIds.put(com.zentalio.message.R.id.tvCleanRecord, 13);
        sViewsWithIds.put(com.zentalio.message.R.id.tvDelete, 14);
        sViewsWithIds.put(com.zentalio.message.R.id.tvAdd, 15);
        // clFriendDetails takes the last slot, 16, which is why the array size is 17.
        sViewsWithIds.put(com.zentalio.message.R.id.clFriendDetails, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFriendProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills all 17 slots from the include table and the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityFriendProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is by field name, not by slot: for example, clFriendDetails comes first from
        // slot 16, and ivHeader comes from slot 7.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is always the root ConstraintLayout, which gets no public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // The toolbar binding becomes a child, so its rebind requests go through this binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Schedules the first pass while the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; assigning it clears the toolbar bit 0x1, and
                // no method in this class sets 0x2.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, because this binding runs its bindings.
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
        // A dirty toolbar makes this binding report pending work too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted; for any other id the value is ignored and false is
        // returned.
        if (BR.activity == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setActivity((com.zentalio.message.ui.FriendProfileActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zentalio.message.ui.FriendProfileActivity Activity) {
        // Stores the reference only; no dirty bit is set and no rebind is requested, since no
        // expression in this class reads it.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the toolbar observes on the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the toolbar, is the only field observed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.zentalio.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.zentalio.common.databinding.LayoutCommonToolbarBinding ToolbarLayout, int fieldId) {
        // Only a whole-object toolbar change sets bit 0x1 and returns true; any other field id
        // returns false.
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
            // The flags are cleared under the lock before the work runs, so a concurrent
            // invalidation survives to the next pass.
            mDirtyFlags = 0;
        }
        // Runs the included toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
