/*
 * Implements the invite screen binding: it locates the layout's views, connects the included
 * toolbar binding, and routes clicks on ten views to InviteActivity.click. Views are resolved once
 * in the constructor through mapBindings, using the static include and id tables. After that,
 * mDirtyFlags records what changed: setActivity and invalidateAll set bits and request a rebind,
 * and executeBindings later reads and clears the bits and reapplies the click listeners. The
 * toolbar binding is observed as local field 0, so its invalidations, lifecycle owner and pending
 * state are forwarded alongside this binding's own.
 */
package com.zentalio.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;
import com.zentalio.mine.BR;

public class ActivityInviteBindingImpl extends ActivityInviteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty-five binding slots, indices 0 to 34; slot 1, the inner container, includes
        // layout_common_toolbar, whose binding lands in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_toolbar"},
            new int[] {12},
            new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
        // Views with ids go to slots 13 to 34; slots 0 to 11 hold the root, the inner container
        // and the clickable views, which mapBindings finds by their binding tags instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clShareBg, 13);
        sViewsWithIds.put(R.id.ivQrBg, 14);
        sViewsWithIds.put(R.id.ivQrcode, 15);
        sViewsWithIds.put(R.id.ivBg, 16);
        sViewsWithIds.put(R.id.ivBgAwardTop, 17);
        sViewsWithIds.put(R.id.clAward, 18);
        sViewsWithIds.put(R.id.ivBgAward1, 19);
        sViewsWithIds.put(R.id.ivBgAward2, 20);
        sViewsWithIds.put(R.id.tvAwardOne, 21);
        sViewsWithIds.put(R.id.tvBOne, 22);
        sViewsWithIds.put(R.id.tvAwardTwo, 23);
        sViewsWithIds.put(R.id.tvBTwo, 24);
        sViewsWithIds.put(R.id.view_line, 25);
        sViewsWithIds.put(R.id.lay_invite_tip, 26);
        sViewsWithIds.put(R.id.llInviteCode, 27);
        sViewsWithIds.put(R.id.tvInviteCode, 28);
        sViewsWithIds.put(R.id.llInviteName, 29);
        sViewsWithIds.put(R.id.tvInviteName, 30);
        sViewsWithIds.put(R.id.tv_tip_invite, 31);
        sViewsWithIds.put(R.id.clList, 32);
        sViewsWithIds.put(R.id.viewPager2, 33);
        sViewsWithIds.put(R.id.clBottom, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Root and inner container have no field in the parent class, so they are kept here; they come
     * from slots 0 and 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mActivityOnClickListener;

    /**
     * mapBindings walks the root once and fills an array of 35 views or bindings; the private
     * constructor then picks entries out of it.
     */
    public ActivityInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the toolbar binding is observed. The
        // array indices must follow the parent constructor's parameter order; for example, slot 18
        // is the first argument, clAward, and slot 3 is imgInviteRule.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.zentalio.common.widget.TextViewWithoutPaddings) bindings[21]
            , (com.zentalio.common.widget.TextViewWithoutPaddings) bindings[23]
            , (com.zentalio.common.widget.TextViewWithoutPaddings) bindings[22]
            , (com.zentalio.common.widget.TextViewWithoutPaddings) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[25]
            , (androidx.viewpager2.widget.ViewPager2) bindings[33]
            );
        // Clears the binding markers that mapBindings used to find these views, so getTag on them
        // returns null afterwards; only the tag-found slots 0 to 11 need this.
        this.imgInviteRule.setTag(null);
        this.ivBgAward3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar binding as local field 0 so that its changes reach onFieldChange.
        setContainedBinding(this.toolbarLayout);
        this.tvAward.setTag(null);
        this.tvCopy.setTag(null);
        this.tvCopyCode.setTag(null);
        this.tvCopyCodeName.setTag(null);
        this.tvInvite.setTag(null);
        this.tvQQ.setTag(null);
        this.tvQrCode.setTag(null);
        this.tvWechat.setTag(null);
        // Marks the root so a later bind on the same view can find this binding; invalidateAll
        // then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with 0x4, which executeBindings treats like an activity change, so the
        // first pass applies click listeners even before setActivity. During construction this
        // also overwrites the all-ones initial value.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar binding keeps its own dirty state, so it is invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits under the same lock that writers use, then asks the toolbar,
        // so pending work in either one counts.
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
        // Returns false for any id other than BR.activity, so a caller setting variables
        // generically can tell this layout does not declare it; a value for BR.activity that is
        // not an InviteActivity fails the cast.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.zentalio.mine.ui.invite.InviteActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zentalio.mine.ui.invite.InviteActivity Activity) {
        // The field is written before the lock and the flag inside it, and the rebind runs later,
        // so after several calls in a row the last activity set is the one bound.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    /**
     * Forwarded so the included toolbar observes with the same lifecycle owner as this binding.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.zentalio.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.zentalio.common.databinding.LayoutCommonToolbarBinding toolbarLayout, int fieldId) {
        // Only a whole-object change of the toolbar sets bit 0x1; other field ids return false.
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
        // The bits are copied and cleared in one locked step, so a change that arrives while
        // bindings run sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentalio.mine.ui.invite.InviteActivity activity = mActivity;
        android.view.View.OnClickListener activityOnSingleClick = null;
        OnClickListenerImpl activityOnClickListener = null;


        // Bit 0x2 (activity set) and bit 0x4 (full invalidation) both require the click listeners
        // to be rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null activity the listener stays null, and every clickable view below
                // gets a null listener. Otherwise one OnClickListenerImpl is created lazily and
                // reused across passes, with its target swapped each time, so all ten views share
                // a single instance.
                if (activity != null) {
                    // read activity::click
                    if (mActivityOnClickListener == null) {
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                    if (activityOnClickListener != null) {
                        activityOnSingleClick = activityOnClickListener;
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All ten views receive the same listener, so InviteActivity.click must tell them
            // apart by the view it is given; the two null arguments are passed through as written.
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.imgInviteRule, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.ivBgAward3, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvAward, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvCopy, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvCopyCode, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvCopyCodeName, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvInvite, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvQQ, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvQrCode, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvWechat, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
        }
        // Runs the toolbar binding's pending work after this binding's own, within the same pass.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Adapts InviteActivity.click to View.OnClickListener; setValue swaps the target instead of
     * building a new listener on each pass.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.zentalio.mine.ui.invite.InviteActivity value;
        public OnClickListenerImpl setValue(com.zentalio.mine.ui.invite.InviteActivity value) {
            this.value = value;
            // Returning null for a null target lets executeBindings leave the views without a
            // listener; executeBindings only installs instances returned here.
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
