// Generated form of the data-binding implementation for layout activity_call_quick_mating.
package com.zentalio.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentalio.message.BR;
import com.zentalio.message.R;

/**
 * Concrete quick-match binding. It maps seven slots of the inflated tree and tracks changes in a
 * dirty mask. When an activity change or a full rebind is pending, it attaches a click listener
 * bound to the activity to the quick-match row.
 */
public class ActivityCallQuickMatingBindingImpl extends ActivityCallQuickMatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the toolbar include's binding at 1, and five id-mapped views
        // at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvQuickMating, 2);
        sViewsWithIds.put(R.id.tvTip, 3);
        sViewsWithIds.put(R.id.svga, 4);
        sViewsWithIds.put(R.id.layBullbeview, 5);
        sViewsWithIds.put(R.id.clQuickMating, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCallQuickMatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCallQuickMatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields; the toolbar binding uses id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zentalio.message.widget.myBubbleView.BullbeBeautyView) bindings[5]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so a rebind it requests goes through this
        // binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x4 alone means rebind everything, including what
                // 0x1 and 0x2 would trigger.
                mDirtyFlags = 0x4L;
        }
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
        // A pending toolbar counts as pending work for this binding.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on the same lifecycle owner as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is known here. Any other id returns false, so a caller can tell the
        // variable was not taken.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.message.ui.call.CallQuickMatingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zentalio.message.ui.call.CallQuickMatingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.zentalio.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.zentalio.common.databinding.LayoutCommonToolbarBinding ToolbarLayout, int fieldId) {
        // Only a change to the toolbar binding as a whole sets bit 0x1; any other field id leaves
        // the mask untouched.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together under the lock, so a bit set during the pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        com.zentalio.message.ui.call.CallQuickMatingActivity activity = mActivity;
        OnClickListenerImpl activityClick = null;
        // 0x6 selects the activity and full-rebind bits. For example, flags of 0x4 after
        // construction give 0x4 & 0x6 = 4, so the click binding runs on the first pass.
        if ((dirtyFlags & 0x6L) != 0) {
            if (activity != null) {
                // Reuses one listener object across passes, pointing it at the current activity.
                activityClick = (((mActivityClick == null) ? (mActivityClick = new OnClickListenerImpl()) : mActivityClick).setValue(activity));
            }
            // Receives null when no activity is set.
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.clQuickMating, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClick);
        }
        executeBindingsOn(toolbarLayout);
    }
    private OnClickListenerImpl mActivityClick;

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.zentalio.message.ui.call.CallQuickMatingActivity value;
        public OnClickListenerImpl setValue(com.zentalio.message.ui.call.CallQuickMatingActivity value) {
            this.value = value;
            // Returns null for a null activity, so no listener is attached that would call click
            // on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
