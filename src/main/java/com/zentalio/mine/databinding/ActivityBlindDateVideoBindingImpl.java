/*
 * Binds activity_blind_date_video: mapBindings resolves a 10-slot view array, which the
 * constructor hands to the base class. Setting the activity or calling invalidateAll raises bits
 * in mDirtyFlags and schedules a rebind. executeBindings then reads and clears those bits under
 * the lock. It attaches one shared click listener, forwarding to the activity's click, to
 * ivDelete, ivPlay and tvUpload, and it also runs the toolbar binding's own pending bindings.
 */
package com.zentalio.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentalio.mine.BR;
import com.zentalio.mine.R;

public class ActivityBlindDateVideoBindingImpl extends ActivityBlindDateVideoBinding {

    /**
     * Ten slots cover every indexed view: root 0, tag-located views 1–3, toolbar 4, and id-only
     * views 5–9. The root at index 0 includes layout_common_toolbar into slot 4.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views have ids but no binding expressions, so they are found by id and stored at
     * indexes 5–9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {4},
            new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTipTip, 5);
        sViewsWithIds.put(R.id.ivVideo, 6);
        sViewsWithIds.put(R.id.llProgress, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.tXCloudVideoView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public ActivityBlindDateVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 10 entries using sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBlindDateVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the toolbar binding, which onFieldChange handles as field 0. The
        // array order maps bindings[2] to ivDelete, bindings[3] to ivPlay and bindings[1] to
        // tvUpload.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.zentalio.common.widget.CircleProgressBar) bindings[8]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[9]
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // These views were located by their binding tags; the tags are cleared once mapping has
        // used them.
        this.ivDelete.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child, so it is treated as part of this binding.
        setContainedBinding(this.toolbarLayout);
        this.tvUpload.setTag(null);
        setRootTag(root);
        // Forces the first binding pass, so click listeners get attached even if setActivity is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4. That bit falls inside the 0x6 mask in executeBindings, so the
                // next pass re-applies the click listeners. With no activity set, those listeners
                // are null.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has dirty bits or the toolbar binding still has work pending.
     */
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
        // BR.activity is the only variable id handled. Any other id returns false, telling the
        // caller the variable is not part of this layout.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.mine.ui.personalData.PersonalDataVideoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zentalio.mine.ui.personalData.PersonalDataVideoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 marks the activity as changed. The base class starts with every bit set, and
            // invalidateAll replaces them with 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar binding, so both follow one lifecycle.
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
     * Only a BR._all change sets bit 0x1. That bit lies outside the 0x6 mask, so it triggers no
     * listener work; the toolbar is rebound through executeBindingsOn on every pass.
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
        // Copying and clearing the bits in one locked step means a setActivity that runs during
        // the pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        com.zentalio.mine.ui.personalData.PersonalDataVideoActivity activity = mActivity;

        // Mask 0x6 is activity (0x2) or invalidate-all (0x4). For example, setActivity after the
        // first pass leaves flags at 0x2, and 0x2 & 0x6 is non-zero, so the listener is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {



            // A null activity leaves the listener null. The single cached listener instance is
            // reused and repointed by setValue.
            if (activity != null) {
                // read activity::click
                activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        // All three views share one listener, so the activity's click must tell them apart by the
        // view it receives.
        if ((dirtyFlags & 0x6L) != 0) {

            // Each view gets the listener through onSingleClick, with null passed for both of its
            // optional arguments.
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.ivDelete, (java.lang.Integer)null, (java.lang.Boolean)null, (android.view.View.OnClickListener)activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.ivPlay, (java.lang.Integer)null, (java.lang.Boolean)null, (android.view.View.OnClickListener)activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvUpload, (java.lang.Integer)null, (java.lang.Boolean)null, (android.view.View.OnClickListener)activityClickAndroidViewViewOnClickListener);
        }
        // Runs the toolbar binding's pending work as part of this binding's pass.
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
         * Set only through setValue, which the binding calls only with a non-null activity.
         */
        private com.zentalio.mine.ui.personalData.PersonalDataVideoActivity value;
        @Override
        public void onClick(View arg0) {
            value.click(arg0);
        }
        public OnClickListenerImpl setValue(com.zentalio.mine.ui.personalData.PersonalDataVideoActivity value) {
            this.value = value;
            // Returning null for a null value means no listener object is attached in that case.
            return value == null ? null : this;
        }

    }
}
