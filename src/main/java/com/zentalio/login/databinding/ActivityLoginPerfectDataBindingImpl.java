/*
 * Binds this screen's layout to its PerfectDataActivity. The constructor maps the view tree into
 * fifteen slots, hands the typed views to the superclass and schedules a first full bind.
 * mDirtyFlags records what changed: bit 0x1 is the toolbar include, 0x2 is the activity and 0x4 is
 * a full invalidate. Setters raise these bits and request a rebind; executeBindings takes and
 * clears them under the object lock, then wires one shared click listener to the five clickable
 * views. Invalidation, pending checks, the lifecycle owner and binding execution are also passed
 * on to the toolbar binding.
 */
package com.zentalio.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.login.BR;
import com.zentalio.login.R;

/**
 * Fifteen slots: the root at 0, the five clickable views at 1 to 5, the toolbar include at 6 and
 * the id-only views at 7 to 14.
 */
public class ActivityLoginPerfectDataBindingImpl extends ActivityLoginPerfectDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count 15 must equal the size passed to mapBindings in the public constructor,
        // because both describe the same slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Index 0 places the include inside the root view; the three arrays give its layout tag,
        // the slot its binding goes to (6) and the layout it inflates.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {6},
            new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
        // The root and slots 1 to 5 are not in this table and are not the include; these are the
        // views whose tags the private constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etName, 7);
        sViewsWithIds.put(R.id.ivBoy, 8);
        sViewsWithIds.put(R.id.ivBoySelect, 9);
        sViewsWithIds.put(R.id.tvBoy, 10);
        sViewsWithIds.put(R.id.ivGirl, 11);
        sViewsWithIds.put(R.id.ivGirlSelect, 12);
        sViewsWithIds.put(R.id.tvGirl, 13);
        sViewsWithIds.put(R.id.etCode, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root once and fills the slot array, which the private constructor then
     * reads by index.
     */
    public ActivityLoginPerfectDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPerfectDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar include, watched as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zentalio.common.widget.EditTextField) bindings[14]
            , (com.zentalio.common.widget.EditTextField) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child of this one before the first bind is scheduled.
        setContainedBinding(this.toolbarLayout);
        this.clBoy.setTag(null);
        this.clGirl.setTag(null);
        this.ivAnim.setTag(null);
        this.tvAge.setTag(null);
        this.tvComplete.setTag(null);
        // Tags root with this binding, so a later lookup of the binding from root finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing is enough, because 0x4 alone passes the 0x6 test
                // in executeBindings, so a full invalidate rebuilds the click wiring.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own dirty bits, so it has to be invalidated separately.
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
        // Work is pending while either this binding or the toolbar binding still has dirty bits.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.activity, which tells the caller the variable was not
     * taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.zentalio.login.ui.PerfectDataActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x2 is raised, so the next executeBindings reads the new
     * activity.
     */
    public void setActivity(@Nullable com.zentalio.login.ui.PerfectDataActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets anything observing this binding's activity property see the change.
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
        // Only local field 0, the toolbar, is watched, which matches the count of 1 given to the
        // superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.zentalio.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.zentalio.common.databinding.LayoutCommonToolbarBinding ToolbarLayout, int fieldId) {
        // Only a change of all properties raises bit 0x1; any other field id returns false and
        // asks for no rebind.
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
        // The flags are copied and cleared under the lock, so bits raised while this bind runs are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentalio.login.ui.PerfectDataActivity activity = mActivity;
        android.view.View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        // For example, a toolbar-only change leaves 0x1, and 0x1 & 0x6 is 0, so the click wiring
        // is skipped; after setActivity, 0x2 & 0x6 is 0x2, so it runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // One OnClickListenerImpl is created the first time and then reused; with a null
                // activity the listener stays null, and null is passed to every view below.
                if (activity != null) {
                    // read activity::click
                    activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All five views share the listener, so activity.click must tell them apart by the
            // view it receives; the two middle arguments are passed as null.
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.clBoy, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.clGirl, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.ivAnim, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvAge, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvComplete, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
        }
        // Runs the toolbar binding's pending work after this binding's own.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zentalio.login.ui.PerfectDataActivity value;
        public OnClickListenerImpl setValue(com.zentalio.login.ui.PerfectDataActivity value) {
            this.value = value;
            // Returning null for a null activity stops executeBindings from installing a listener
            // that has no target.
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
