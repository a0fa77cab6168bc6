/*
 * Implements the SMS login binding by resolving the view tree into six slots, then tracking a
 * small set of dirty flags. setActivity, invalidateAll and toolbar changes raise these flags, and
 * executeBindings reads and clears them. On a pass where the activity or invalidate-all flag is
 * set, the activity's click method is wrapped in a reused listener and handed to onSingleClick for
 * the send-SMS view. The included toolbar binding is executed on every pass.
 */
package com.zentalio.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentalio.login.BR;
import com.zentalio.login.R;

public class ActivityLoginSmsBindingImpl extends ActivityLoginSmsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all; the toolbar include sits under the root, index 0, and lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {2},
            new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
        // Views found by id fill slots 3 to 5, while slots 0 and 1 hold the root and the send-SMS
        // view, matched by mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSmsTip1, 3);
        sViewsWithIds.put(R.id.tvSmsTip2, 4);
        sViewsWithIds.put(R.id.vCode, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public ActivityLoginSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the toolbar binding, as local field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.zentalio.common.widget.GjySerialnumberLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        this.tvSendSms.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones start value, and 0x4 alone
                // already matches the 0x6 mask in executeBindings.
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
        // Pending work in the included toolbar counts as well, since executeBindings runs it.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.zentalio.login.ui.LoginSmsActivity) variable);
        }
        else {
            // Unknown ids return false so a caller can tell that the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zentalio.login.ui.LoginSmsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Example: flags 0 become 0x2, and since 0x2 & 0x6 is nonzero, the next pass rebinds
            // the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a whole-object toolbar change raises 0x1, which leaves tvSendSms alone
                    // because 0x1 & 0x6 is 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps any flag a setter raises during this pass for
        // the next one, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentalio.login.ui.LoginSmsActivity activity = mActivity;
        android.view.View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null activity the listener stays null and the send view gets no handler;
                // otherwise one OnClickListenerImpl is created once and retargeted on each pass.
                if (activity != null) {
                    // read activity::click
                    activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvSendSms, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
        }
        // Runs on every pass regardless of flags, so pending toolbar bindings are applied in the
        // same pass.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zentalio.login.ui.LoginSmsActivity value;
        public OnClickListenerImpl setValue(com.zentalio.login.ui.LoginSmsActivity value) {
            this.value = value;
            // A null target yields null, so the result can be used directly as an absent listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): activity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
