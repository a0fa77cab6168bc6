/*
 * Binds the personal data layout to a PersonalDataActivity. The constructor maps the view tree
 * into a 41-slot array and hands the views to the superclass fields. executeBindings then attaches
 * one shared click listener that forwards taps on eighteen views to the activity's click method.
 * Pending work lives in mDirtyFlags under synchronized(this): setActivity, invalidateAll and
 * whole-object toolbar changes each set a bit and request a rebind, and executeBindings consumes
 * and clears the bits. The included toolbar binding is kept in step, receiving invalidation, the
 * lifecycle owner and its own execution pass from this class.
 */
package com.zentalio.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zentalio.mine.BR;
import com.zentalio.mine.R;

public class ActivityPersonalDataBindingImpl extends ActivityPersonalDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the toolbar layout included under it is placed in slot 19 of the
        // 41-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {19},
            new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
        // Views that have ids but no binding expressions; each id gets a fixed slot from 20 to 40,
        // which the private constructor reads back by the same index, so a slot changed here must
        // change there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHeader, 20);
        sViewsWithIds.put(R.id.tvRealPeople, 21);
        sViewsWithIds.put(R.id.tvAuthentication, 22);
        sViewsWithIds.put(R.id.tvSignatureTip, 23);
        sViewsWithIds.put(R.id.ivArrow, 24);
        sViewsWithIds.put(R.id.tvSignature, 25);
        sViewsWithIds.put(R.id.recyclerView, 26);
        sViewsWithIds.put(R.id.tvNickname, 27);
        sViewsWithIds.put(R.id.tvSex, 28);
        sViewsWithIds.put(R.id.tvHomeTown, 29);
        sViewsWithIds.put(R.id.tvLocation, 30);
        sViewsWithIds.put(R.id.tvBirthday, 31);
        sViewsWithIds.put(R.id.tvHeight, 32);
        sViewsWithIds.put(R.id.tvOccupation, 33);
        sViewsWithIds.put(R.id.tvEducation, 34);
        sViewsWithIds.put(R.id.tvIncome, 35);
        sViewsWithIds.put(R.id.tvWeight, 36);
        sViewsWithIds.put(R.id.tvAudio, 37);
        sViewsWithIds.put(R.id.tvVideo, 38);
        sViewsWithIds.put(R.id.tvHouse, 39);
        sViewsWithIds.put(R.id.tvCar, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mActivityOnClickListener;

    /**
     * mapBindings walks the root's view tree once and returns the 41 filled slots, so the private
     * constructor only has to cast them.
     */
    public ActivityPersonalDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable field 0 for toolbarLayout, which onFieldChange
        // handles; each cast must match the view type in the layout, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            );
        // The root and slots 1 to 18 are not in sViewsWithIds, so mapBindings located them by
        // their tag; the tags are cleared once mapping is done.
        this.clSignature.setTag(null);
        this.llAudio.setTag(null);
        this.llAuthentication.setTag(null);
        this.llBirthday.setTag(null);
        this.llCar.setTag(null);
        this.llEducation.setTag(null);
        this.llHeader.setTag(null);
        this.llHeight.setTag(null);
        this.llHometown.setTag(null);
        this.llHouse.setTag(null);
        this.llIncome.setTag(null);
        this.llLocation.setTag(null);
        this.llNickname.setTag(null);
        this.llOccupation.setTag(null);
        this.llRealPeople.setTag(null);
        this.llSex.setTag(null);
        this.llVideo.setTag(null);
        this.llWeight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the toolbar binding as contained in this one, so its bindings are driven from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Sets the invalidate bit so the first executeBindings pass applies the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every pending bit with flag 2 (0x4); that bit falls inside the 0x6 mask in
        // executeBindings, so a full invalidation reapplies all listeners.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, because it only binds when this binding runs
        // executeBindingsOn.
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
            setActivity((com.zentalio.mine.ui.personalData.PersonalDataActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zentalio.mine.ui.personalData.PersonalDataActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
    /**
     * Only a whole-object change (BR._all) sets flag 0 (0x1), and returning true tells the base
     * class a rebind is needed. Flag 0 lies outside the 0x6 mask, so on its own it never reapplies
     * the listeners.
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
        // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
        // that schedule the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one activity even if setActivity runs
        // meanwhile.
        com.zentalio.mine.ui.personalData.PersonalDataActivity activity = mActivity;
        OnClickListenerImpl activityOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // One OnClickListenerImpl is created lazily and reused, with only its target
                // activity swapped; when activity is null the local listener stays null.
                if (activity != null) {
                    // read activity::click
                    activityOnClickListener = (((mActivityOnClickListener == null) ? (mActivityOnClickListener = new OnClickListenerImpl()) : mActivityOnClickListener).setValue(activity));
                }
        }
        // The same listener object, or null, goes to each of the eighteen views, and the
        // activity's click method tells them apart by its View argument. The two null arguments
        // pass through to onSingleClick unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.clSignature, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llAudio, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llAuthentication, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llBirthday, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llCar, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llEducation, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llHeader, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llHeight, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llHometown, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llHouse, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llIncome, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llLocation, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llNickname, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llOccupation, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llRealPeople, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llSex, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llVideo, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llWeight, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnClickListener);
        }
        // Runs after this binding's own views, so the included toolbar applies its pending
        // bindings in the same pass.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target activity; executeBindings calls setValue only with a non-null activity before the
         * listener is attached.
         */
        private com.zentalio.mine.ui.personalData.PersonalDataActivity value;
        /**
         * Returns this for a non-null value and null otherwise, so the caller can assign the
         * result directly as the listener.
         */
        public OnClickListenerImpl setValue(com.zentalio.mine.ui.personalData.PersonalDataActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Every tap, from whichever bound view, reaches the activity's click method together with
         * that view.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.click(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
