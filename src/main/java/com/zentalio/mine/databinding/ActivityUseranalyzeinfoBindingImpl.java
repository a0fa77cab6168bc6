/*
 * Concrete binding for activity_useranalyzeinfo. On construction, mapBindings walks the inflated
 * tree once and fills a 17-slot array: slot 0 is the top ConstraintLayout, slot 1 the included
 * toolbar binding, and slots 2–16 the views listed in sViewsWithIds. The private constructor then
 * hands those slots to the superclass by position. Change tracking uses the mDirtyFlags bitmask,
 * guarded by synchronized(this). invalidateAll and the toolbar change callback set bits, and
 * executeBindings clears them and then runs the toolbar's pending bindings. setActivity only
 * stores its argument, so it triggers no view update.
 */
package com.zentalio.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentalio.mine.BR;
import com.zentalio.mine.R;

public class ActivityUseranalyzeinfoBindingImpl extends ActivityUseranalyzeinfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the total slot count. The setIncludes call records that the view in slot 0
        // contains an include of layout_common_toolbar whose binding belongs in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
        // Maps view ids to slot indices so mapBindings can place views that carry an id but no
        // expression. The indices must agree with the casts in the private constructor; for
        // example, line_h goes to slot 3, which becomes lineH.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_analyinfo_top, 2);
        sViewsWithIds.put(R.id.line_h, 3);
        sViewsWithIds.put(R.id.line_v, 4);
        sViewsWithIds.put(R.id.tv_manualSayHi_remark, 5);
        sViewsWithIds.put(R.id.tv_manualSayHi, 6);
        sViewsWithIds.put(R.id.tv_dayFirstReplyRate_remark, 7);
        sViewsWithIds.put(R.id.tv_dayFirstReplyRate, 8);
        sViewsWithIds.put(R.id.tv_todayCallRate_remark, 9);
        sViewsWithIds.put(R.id.tv_todayCallRate, 10);
        sViewsWithIds.put(R.id.tv_onlineTime_remark, 11);
        sViewsWithIds.put(R.id.tv_onlineTime, 12);
        sViewsWithIds.put(R.id.tv_title1_analyze, 13);
        sViewsWithIds.put(R.id.tv_value_analyze, 14);
        sViewsWithIds.put(R.id.tv_tile2_analyze, 15);
        sViewsWithIds.put(R.id.tv_tips_analyze, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUseranalyzeinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the delegated constructor, so the private constructor receives a
        // fully filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUseranalyzeinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed child, the toolbar, which
        // arrives as local field id 0 in onFieldChange. Arguments follow the superclass parameter
        // order, not slot order: tvDayFirstReplyRate takes bindings[8] because sViewsWithIds put
        // that id at 8.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already read the root's tag to locate the binding, so clearing it here
        // leaves the tag free.
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child. Its change notifications then reach
        // onFieldChange, and its rebinds can be driven from this binding.
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on the root view so later lookups from the view, such as
        // DataBindingUtil.getBinding, return this instance.
        setRootTag(root);
        // Marks everything dirty so the first frame performs a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any earlier bits are dropped. Any nonzero value
                // still makes hasPendingBindings true, which is all that is needed.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included toolbar, so its views are rebound along with this one.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or the toolbar has pending work of its own; only
        // when both are clean does it return false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.activity is accepted. For any other id it returns false, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.zentalio.mine.ui.UserAnalyzeInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zentalio.mine.ui.UserAnalyzeInfoActivity Activity) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included toolbar, so any lifecycle-aware values observed
        // there follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the toolbar, the only observed child. Any other id falls through
                // and returns false.
                return onChangeToolbarLayout((com.zentalio.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.zentalio.common.databinding.LayoutCommonToolbarBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; notifications for a
        // specific field id return false and leave the flags unchanged.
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
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during execution sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // Nothing in this layout needs values, so the only work is running the toolbar binding's
        // pending bindings.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
