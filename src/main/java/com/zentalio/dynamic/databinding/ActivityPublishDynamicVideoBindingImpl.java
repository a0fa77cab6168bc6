/*
 * Connects the video publish screen's views to a PublishDynamicVideoActivity and keeps the
 * included toolbar binding in step with it. The constructor maps 20 slots, with the toolbar
 * binding in slot 7, makes itself the toolbar's container and marks everything dirty.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the toolbar, while
 * changes the toolbar reports arrive through onFieldChange and set bit 0x1. executeBindings claims
 * the dirty flags and attaches one shared click listener to six views when the activity or
 * everything changed. It then runs the toolbar's own pending bindings.
 */
package com.zentalio.dynamic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;
import com.zentalio.dynamic.BR;

public class ActivityPublishDynamicVideoBindingImpl extends ActivityPublishDynamicVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the slot count. setIncludes on slot 0, the root, records that the toolbar layout
        // is included there and that its binding goes into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {7},
            new int[] {R.layout.layout_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are qualified with the dynamic module's R because the R imported above is the common
        // module's, which supplies the toolbar layout. These id-only views fill slots 8 to 19.
        sViewsWithIds.put(com.zentalio.dynamic.R.id.clVideo, 8);
        sViewsWithIds.put(com.zentalio.dynamic.R.id.ivVideo, 9);
        sViewsWithIds.put(com.zentalio.dynamic.R.id.ivCover, 10);
        sViewsWithIds.put(com.zentalio.dynamic.R.id.etContent, 11);
        sViewsWithIds.put(com.zentalio.dynamic.R.id.tvTopic, 12);
        sViewsWithIds.put(com.zentalio.dynamic.R.id.viewTopic, 13);
        sViewsWithIds.put(com.zentalio.dynamic.R.id.tvAt, 14);
        sViewsWithIds.put(com.zentalio.dynamic.R.id.viewAt, 15);
        sViewsWithIds.put(com.zentalio.dynamic.R.id.tvAddress, 16);
        sViewsWithIds.put(com.zentalio.dynamic.R.id.viewAddress, 17);
        sViewsWithIds.put(com.zentalio.dynamic.R.id.clBottom, 18);
        sViewsWithIds.put(com.zentalio.dynamic.R.id.viewBottom, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // 0x1: toolbarLayout changed, 0x2: activity changed, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public ActivityPublishDynamicVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses the same 20-slot count as the included-layouts table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPublishDynamicVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: observed field 0 is the toolbar binding, which case 0 in
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[13]
            );
        // Clears the mapping tags on the root and on the six clickable views once they are
        // located.
        this.clCover.setTag(null);
        this.llAddress.setTag(null);
        this.llAt.setTag(null);
        this.llTopic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar binding's container, which this class then drives through
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn.
        setContainedBinding(this.toolbarLayout);
        this.tvPublish.setTag(null);
        this.tvSaveDraft.setTag(null);
        setRootTag(root);
        // Sets 0x4 and also invalidates the toolbar, so both are rebound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough because the click branch tests 0x6, which includes it.
            mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false, and a value of the wrong type fails the cast.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.dynamic.ui.publish.PublishDynamicVideoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zentalio.dynamic.ui.publish.PublishDynamicVideoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR-ing keeps any invalidate-all or toolbar bit that is still waiting.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the toolbar's lifecycle-aware bindings follow the same owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar binding, is observed; any other id falls through
                // to false.
                return onChangeToolbarLayout((com.zentalio.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.zentalio.common.databinding.LayoutCommonToolbarBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty. A notification for a
        // single property returns false and leaves the flags alone.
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
            // Copying and clearing under the lock means a change made during this pass sets new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentalio.dynamic.ui.publish.PublishDynamicVideoActivity activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // 0x6 is activity changed (0x2) plus invalidate all (0x4). A toolbar-only change leaves
        // 0x1, and 0x1 & 0x6 is 0, so the click listeners are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null activity leaves the listener null for all six views. Otherwise the one
                // cached OnClickListenerImpl is repointed at the current activity.
                if (activity != null) {
                    // read activity::click
                    androidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All six views share one listener, so the activity's click method tells them apart by
            // the view it receives.
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.clCover, null, null, androidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llAddress, null, null, androidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llAt, null, null, androidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llTopic, null, null, androidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvPublish, null, null, androidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvSaveDraft, null, null, androidViewViewOnClickListener);
        }
        // Runs after this binding's own work, so the toolbar's pending bindings are applied in the
        // same pass whatever bits were set here.
        executeBindingsOn(toolbarLayout);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zentalio.dynamic.ui.publish.PublishDynamicVideoActivity value;
        public OnClickListenerImpl setValue(com.zentalio.dynamic.ui.publish.PublishDynamicVideoActivity value) {
            this.value = value;
            // A null activity in means null out, so the caller binds no listener instead of one
            // without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the activity from the latest setValue call.
            this.value.click(arg0) ;
        }
    }
}
