/*
 * Binds the activity_login layout. The activity variable becomes the shared click handler of
 * imgLogoLogin, flSendSms and ivAgreement, and the included toolbar binding is driven alongside
 * this one. setActivity and invalidateAll set dirty bits and request a rebind. executeBindings
 * takes and clears the bits under the lock, refreshes the single cached listener when bit 0x2 or
 * 0x4 is set, attaches it to all three views and then runs the toolbar's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to toolbarLayout.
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
 * Nine slots: the root layRoot at 0, the three clickable views at 1 to 3, the toolbar include at 4
 * and the id-only views at 5 to 8.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is layRoot itself, so the toolbar include at slot 4 is recorded as a child of the
        // root view, using the layout id from the common module's R.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {4},
            new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBgRoot, 5);
        sViewsWithIds.put(R.id.etMobile, 6);
        sViewsWithIds.put(R.id.ivAgreement1, 7);
        sViewsWithIds.put(R.id.tvAgreement, 8);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar include, watched as local field 0.
        super(bindingComponent, root, 1
            , (com.zentalio.common.widget.EditTextField) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.zentalio.common.widget.RatioImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // The three clickable views and layRoot have no sViewsWithIds entries, so mapBindings
        // found them by tag. Clearing those tags comes before setRootTag, which stores this
        // binding on the root.
        this.flSendSms.setTag(null);
        this.imgLogoLogin.setTag(null);
        this.ivAgreement.setTag(null);
        this.layRoot.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but it alone passes the 0x6 test in executeBindings. The
                // first pass after construction therefore attaches listeners before setActivity
                // runs, and those listeners are null while the activity is null.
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
        // Reports pending work when only the toolbar is dirty, even with this binding's own flags
        // at 0.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.zentalio.login.ui.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zentalio.login.ui.LoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR-ing keeps bits that are already pending, and the requestRebind below applies all
            // of them in one executeBindings pass.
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
        // Only BR._all from the toolbar sets bit 0x1; any specific property id returns false and
        // marks nothing.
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
            // Snapshot and reset happen under one lock, so a change made during this pass sets its
            // bit for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentalio.login.ui.LoginActivity activity = mActivity;
        android.view.View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        // Example: setActivity gives 0x2, and 0x2 & 0x6 = 0x2, so all three views get a listener
        // aimed at the new activity. A toolbar-only change gives 0x1, 0x1 & 0x6 = 0, and the views
        // keep their current listener.
        if ((dirtyFlags & 0x6L) != 0) {



                if (activity != null) {
                    // read activity::click
                    activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All three views share one listener instance, so every tap reaches the same
            // activity's click method with the tapped view as its argument.
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.flSendSms, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.imgLogoLogin, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.ivAgreement, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
        }
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zentalio.login.ui.LoginActivity value;
        public OnClickListenerImpl setValue(com.zentalio.login.ui.LoginActivity value) {
            this.value = value;
            // Null in, null out: executeBindings then passes null rather than a listener that
            // would call click on a null activity.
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
        flag 2 (0x4L): null
    flag mapping end*/
}
