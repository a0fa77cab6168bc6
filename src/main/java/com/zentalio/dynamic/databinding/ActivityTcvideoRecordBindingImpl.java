/*
 * Connects the video-record layout's views to typed fields. The constructor scans the root once
 * and puts each id'd view into the slot given by sViewsWithIds, and the included toolbar gets its
 * own child binding in slot 1. Pending work is a bit mask, mDirtyFlags: invalidateAll sets it, a
 * whole-toolbar change widens it, and executeBindings clears it. The toolbar binding is
 * invalidated, checked and executed alongside this one. The activity variable is kept but no
 * binding step reads it.
 */
package com.zentalio.dynamic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zentalio.dynamic.BR;
import com.zentalio.dynamic.R;

/**
 * Bindings array: 0 root, 1 toolbarLayout, 2 beautyMhui, 3 ivBeauty, 4 layRecordBottom, 5 layoutBeauty, 6 preview, 7 recordButton, 8 recordProgressTime, 9 recordProgressView, 10 tvBeauty, 11 tvNextVr, 12 tvPhotoStateVr; 13 slots in total.
 */
public class ActivityTcvideoRecordBindingImpl extends ActivityTcvideoRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 must equal the slot count passed to mapBindings. setIncludes says the root (index
        // 0) holds one include whose binding lands in slot 1, built from the common toolbar layout
        // resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
        // Maps each view id to its slot in the bindings array. A view whose id is not listed here
        // is not captured, and two ids sharing a slot would feed one field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.beautyMhui, 2);
        sViewsWithIds.put(R.id.ivBeauty, 3);
        sViewsWithIds.put(R.id.layRecordBottom, 4);
        sViewsWithIds.put(R.id.layoutBeauty, 5);
        sViewsWithIds.put(R.id.preview, 6);
        sViewsWithIds.put(R.id.recordButton, 7);
        sViewsWithIds.put(R.id.recordProgressTime, 8);
        sViewsWithIds.put(R.id.recordProgressView, 9);
        sViewsWithIds.put(R.id.tvBeauty, 10);
        sViewsWithIds.put(R.id.tvNextVr, 11);
        sViewsWithIds.put(R.id.tvPhotoStateVr, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTcvideoRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 13-entry array indexed by the slot numbers above.
        // It is computed in the this(...) call because the superclass constructor needs the views
        // before any other statement can run.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTcvideoRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, just the toolbar binding, which later
        // reaches onFieldChange as localFieldId 0. Each cast follows the slot table, so a layout
        // view of another type throws ClassCastException here.
        super(bindingComponent, root, 1
            , (com.tormeria.beauty.views.TormeRiaBeautyControl) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.aiyaapp.aiya.AYPreviewView) bindings[6]
            , (com.zentalio.common.widget.videorecord.MyRecordButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.zentalio.common.widget.videorecord.RecordProgressView) bindings[9]
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's marker tag on the root so setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child so it shares this binding's lifecycle owner and
        // rebind pass.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 ("null") in the mapping below. Assignment replaces earlier bits;
                // the field starts as all ones, so the binding is pending even before this first
                // call.
                mDirtyFlags = 0x4L;
        }
        // The child is marked dirty before requestRebind so the one scheduled pass covers both.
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
        // The lock is dropped before asking the child. Pending if either this mask is nonzero or
        // the toolbar still has work.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted. Any other id returns false so the caller knows the
        // variable is not part of this layout, and an object of the wrong type throws
        // ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.dynamic.ui.video_show.TCVideoRecordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zentalio.dynamic.ui.video_show.TCVideoRecordActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so observers inside the included toolbar use the same owner.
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
        // Only a whole-binding change (BR._all) sets flag 0; for example a mask of 0x4 becomes
        // 0x5. Any other field id returns false and schedules nothing.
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
            // The mask is zeroed before the child's pending bindings run; no view of this layout
            // itself is written here.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
