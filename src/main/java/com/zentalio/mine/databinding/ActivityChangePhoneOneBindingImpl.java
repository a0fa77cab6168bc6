/*
 * Binds activity_change_phone_one: mapBindings fills a 7-slot view array, and the constructor
 * passes it to the base class. setActivity and invalidateAll set dirty bits and request a rebind.
 * executeBindings clears the bits under the lock and attaches one shared click listener to tvNext
 * and tvSendSms; that listener forwards to the activity's click. It then runs the toolbar
 * binding's own pending bindings.
 */
package com.zentalio.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentalio.mine.BR;
import com.zentalio.mine.R;

public class ActivityChangePhoneOneBindingImpl extends ActivityChangePhoneOneBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: root 0, tvSendSms 1, tvNext 2, toolbar 3, and id-only views 4–6. The
        // root includes layout_common_toolbar into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {3},
            new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
        // llCode, etCode and clBottom have no binding expressions and are found by id at indexes
        // 4–6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llCode, 4);
        sViewsWithIds.put(R.id.etCode, 5);
        sViewsWithIds.put(R.id.clBottom, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public ActivityChangePhoneOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhoneOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the toolbar binding, field 0 in onFieldChange. bindings[2]
        // becomes tvNext and bindings[1] becomes tvSendSms.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zentalio.common.widget.EditTextField) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags that located these views during mapping are cleared once mapping is done.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        this.tvNext.setTag(null);
        this.tvSendSms.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both click targets get listeners even before an activity is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x6 mask, so after invalidateAll the next pass
                // re-applies both listeners. Those listeners are null while no activity is set.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also reports pending work left in the toolbar binding, not just this binding's own bits.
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
        // Only BR.activity is accepted; false tells the caller the id does not belong to this
        // layout.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.mine.ui.settings.ChangePhoneOneActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zentalio.mine.ui.settings.ChangePhoneOneActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 marks a changed activity and falls within the mask that rebuilds the click
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner.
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
    /**
     * Only BR._all raises bit 0x1, which is outside mask 0x6, so it changes no click wiring.
     */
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
        // Reading and zeroing in one locked step keeps bits set by a concurrent setActivity for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        com.zentalio.mine.ui.settings.ChangePhoneOneActivity activity = mActivity;

        // 0x6 combines activity (0x2) with invalidate-all (0x4). Example: flags 0x4 after
        // construction give 0x4 & 0x6 = 0x4, so the listener step runs.
        if ((dirtyFlags & 0x6L) != 0) {



            // With a null activity the listener stays null. Otherwise the one cached listener is
            // repointed at the activity and reused.
            if (activity != null) {
                // read activity::click
                activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        // tvNext and tvSendSms share one listener, so the activity's click receives the tapped
        // view to tell them apart.
        if ((dirtyFlags & 0x6L) != 0) {

            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvNext, (java.lang.Integer)null, (java.lang.Boolean)null, (android.view.View.OnClickListener)activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvSendSms, (java.lang.Integer)null, (java.lang.Boolean)null, (android.view.View.OnClickListener)activityClickAndroidViewViewOnClickListener);
        }
        // The toolbar binding's pending bindings run inside this pass.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Assigned only by setValue, which the binding calls with a non-null activity.
         */
        private com.zentalio.mine.ui.settings.ChangePhoneOneActivity value;
        @Override
        public void onClick(View arg0) {
            value.click(arg0);
        }
        public OnClickListenerImpl setValue(com.zentalio.mine.ui.settings.ChangePhoneOneActivity value) {
            this.value = value;
            // A null value yields no listener object at all.
            return value == null ? null : this;
        }

    }
}
