/*
 * Concrete binding for the personal authentication layout, in which the activity variable drives a
 * view. setActivity sets dirty bit 0x2 and requests a rebind, and executeBindings then installs on
 * tvNext a click listener that forwards to the activity's click method. One listener object is
 * created lazily and reused, with setValue swapping its target. The included toolbar is observed
 * as local field 0 and rebound at the end of every executeBindings pass.
 */
package com.zentalio.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentalio.mine.R;
import com.zentalio.mine.BR;

public class ActivityPersonalAuthenticationBindingImpl extends ActivityPersonalAuthenticationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root (0), tvNext (1), the toolbar include (2) and four views found by
        // id (3 to 6).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {2},
            new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
        // tvNext is absent from this table; mapBindings finds it by its binding tag instead, which
        // is why that tag is cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.etIdCard, 4);
        sViewsWithIds.put(R.id.etAlipay, 5);
        sViewsWithIds.put(R.id.clBottom, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public ActivityPersonalAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot fixed in the static tables: tvNext is slot 1 and the
        // toolbar slot 2.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zentalio.common.widget.EditTextField) bindings[5]
            , (com.zentalio.common.widget.EditTextField) bindings[4]
            , (com.zentalio.common.widget.EditTextField) bindings[3]
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        this.tvNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough to recompute the click listener, because
                // executeBindings tests mask 0x6, which includes that bit.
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
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.zentalio.mine.ui.personalData.PersonalAuthenticationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zentalio.mine.ui.personalData.PersonalAuthenticationActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 tells executeBindings to recompute the listener; notifyPropertyChanged tells
            // observers of this binding that the activity changed.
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
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set while binding runs are kept for
        // the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentalio.mine.ui.personalData.PersonalAuthenticationActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Mask 0x6 is activity (0x2) plus invalidate-all (0x4): after invalidateAll, 0x4 & 0x6 =
        // 0x4, so the listener is rebound; a toolbar-only change gives 0x1 & 0x6 = 0, so this
        // block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null activity the listener stays null, and that null is what
                // onSingleClick receives.
                if (activity != null) {
                    // read activity::click
                    activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
                }
                // Both optional arguments are passed as null.
                com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvNext, (java.lang.Integer)null, (java.lang.Boolean)null, activityClickAndroidViewViewOnClickListener);
        }
        // Runs on every pass, whatever bits were set, so the toolbar's pending work is always
        // flushed.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zentalio.mine.ui.personalData.PersonalAuthenticationActivity value;
        /**
         * Returns null for a null activity, so a caller gets no listener at all rather than one
         * whose click would dereference null.
         */
        public OnClickListenerImpl setValue(com.zentalio.mine.ui.personalData.PersonalAuthenticationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Forwards the tapped view to the stored activity; executeBindings hands this listener
            // out only after setValue with a non-null activity.
            this.value.click(view); 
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
