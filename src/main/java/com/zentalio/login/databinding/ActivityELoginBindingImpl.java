/*
 * Connects the e-login layout to its activity and keeps the views in step with it. The constructor
 * collects views into numbered slots, registers the included toolbar binding and schedules a first
 * pass; setters and toolbar changes then set bits in mDirtyFlags, which executeBindings reads and
 * clears to decide what to refresh. Once an activity is set, tvOther, tvQQ and tvWechat get a
 * single-click handler that forwards taps to that activity's click method, and each pass also runs
 * the toolbar's bindings.
 */
package com.zentalio.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.login.R;
import com.zentalio.login.BR;

public class ActivityELoginBindingImpl extends ActivityELoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all; slot 0 is the root, which includes the common toolbar layout into
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {4},
            new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
        // Plain ids for slots 5 to 12; slots 1 to 3 are not listed here and are the three views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTop, 5);
        sViewsWithIds.put(R.id.tvNumber, 6);
        sViewsWithIds.put(R.id.tvSlogan, 7);
        sViewsWithIds.put(R.id.flLogin, 8);
        sViewsWithIds.put(R.id.llOther, 9);
        sViewsWithIds.put(R.id.llAgreement, 10);
        sViewsWithIds.put(R.id.cbPrivacy, 11);
        sViewsWithIds.put(R.id.tvAgreement, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Cached so rebinding with a new activity reuses one listener object and only swaps its
     * target.
     */
    private OnClickListenerImpl mActivityClickListener;

    public ActivityELoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityELoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar binding is the only observed field, numbered 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child so its changes reach onFieldChange as field 0.
        setContainedBinding(this.toolbarLayout);
        this.tvOther.setTag(null);
        this.tvQQ.setTag(null);
        this.tvWechat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, dropping the initial all-ones value; 0x4 falls inside
                // the 0x6 mask, so the first pass installs the click handlers.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or the included toolbar still has work.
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
        boolean variableSet = true;
        // Only BR.activity (1) is handled; BR.fragment (2) or any other id returns false, and an
        // object of the wrong type fails the cast.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.login.ui.ELoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zentalio.login.ui.ELoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 marks the activity as changed; the lock is the same one executeBindings
            // holds while reading the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.zentalio.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.zentalio.common.databinding.LayoutCommonToolbarBinding ToolbarLayout, int fieldId) {
        // Only BR._all sets bit 0x1; other field ids return false. Bit 0x1 lies outside the 0x6
        // mask, so it alone does not rebuild the click handlers.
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
        // Snapshot and reset under the lock, so a change arriving during this pass sets fresh bits
        // for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These two stay null and are passed unchanged to each onSingleClick call below.
        java.lang.Integer androidViewViewLMISTOOLTIPAndroidViewViewLMISTOOLTIP = null;
        com.zentalio.login.ui.ELoginActivity activity = mActivity;
        java.lang.Boolean androidViewViewLMISTOOLTIPAndroidViewViewLMISTOOLTIP2 = null;
        OnClickListenerImpl activityClickListener = null;

        // Examples: 0x2 or 0x4 enters; 0x1 alone does not.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no activity the listener stays null, and that null is what the three views
                // receive.
                if (activity != null) {
                    // read activity::click
                    activityClickListener = (((mActivityClickListener == null) ? (mActivityClickListener = new OnClickListenerImpl()) : mActivityClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvOther, androidViewViewLMISTOOLTIPAndroidViewViewLMISTOOLTIP, androidViewViewLMISTOOLTIPAndroidViewViewLMISTOOLTIP2, activityClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvQQ, androidViewViewLMISTOOLTIPAndroidViewViewLMISTOOLTIP, androidViewViewLMISTOOLTIPAndroidViewViewLMISTOOLTIP2, activityClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvWechat, androidViewViewLMISTOOLTIPAndroidViewViewLMISTOOLTIP, androidViewViewLMISTOOLTIPAndroidViewViewLMISTOOLTIP2, activityClickListener);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zentalio.login.ui.ELoginActivity value;
        /**
         * Returns null for a null activity so the caller ends up with no listener rather than one
         * holding a null target.
         */
        public OnClickListenerImpl setValue(com.zentalio.login.ui.ELoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the activity's click method.
            this.value.click(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
