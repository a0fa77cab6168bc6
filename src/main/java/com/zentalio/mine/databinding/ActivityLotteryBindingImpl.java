/*
 * Wires the five clickable views of the lottery screen to LotteryActivity.click through one
 * reusable listener. setActivity stores the activity, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes a snapshot of the dirty word and clears it under the instance lock,
 * builds or reuses the listener, and hands it to onSingleClick for each view. Bit 0x2 is raised
 * only by invalidateAll, which the constructor calls, so the first pass always runs.
 */
package com.zentalio.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;
import com.zentalio.mine.BR;

public class ActivityLotteryBindingImpl extends ActivityLotteryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only luckView and ivPrize are found by id, at slots 6 and 7; slots 1 to 5 are views the
        // layout tags for binding, and slot 0 is the root, which makes the 8 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.luckView, 6);
        sViewsWithIds.put(R.id.ivPrize, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mActivityOnClickListener;

    public ActivityLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping as used here: tvRule is 1, ivLottery 2, ivLotteryC5 3, ivLotteryC10 4,
        // ivClose 5, ivPrize 7 and luckView 6; the 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.zentalio.common.widget.luckpan.NewLuckView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The tagged views and the root have their binding tags cleared, since the views are now
        // held in fields.
        this.ivClose.setTag(null);
        this.ivLottery.setTag(null);
        this.ivLotteryC10.setTag(null);
        this.ivLotteryC5.setTag(null);
        this.tvRule.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by the single
        // invalidate-all bit and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a full pass rebinds everything anyway, so the
                // activity bit is not needed alongside it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than activity is rejected, and false is returned.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.mine.ui.task.LotteryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zentalio.mine.ui.task.LotteryActivity Activity) {
        // OR-ing in 0x1 keeps any pending invalidate-all bit; notifyPropertyChanged informs
        // observers of the @Bindable property, and requestRebind schedules executeBindings instead
        // of running it now.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setActivity that lands during the
            // pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentalio.mine.ui.task.LotteryActivity activity = mActivity;
        android.view.View.OnClickListener activityOnSingleClick = null;
        OnClickListenerImpl activityOnClickListener = null;

        // Mask 0x3 covers both the activity bit and the invalidate-all bit. For example, after
        // setActivity alone the snapshot is 0x1, 0x1 & 0x3 is 1, and the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity, activityOnSingleClick stays null, and null is what every
                // view is handed below.
                if (activity != null) {
                    // read activity::click
                    if (mActivityOnClickListener == null) {
                        // Created once and then reused; later passes only swap the activity it
                        // forwards to.
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                    if (activityOnClickListener != null) {
                        activityOnSingleClick = activityOnClickListener;
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener goes to all five views, so LotteryActivity.click has to tell them
            // apart by the view argument; the Integer and Boolean parameters are passed as null
            // each time.
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvRule, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.ivLottery, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.ivLotteryC5, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.ivLotteryC10, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.ivClose, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.zentalio.mine.ui.task.LotteryActivity value;
        public OnClickListenerImpl setValue(com.zentalio.mine.ui.task.LotteryActivity value) {
            this.value = value;
            // Returning null for a null activity is what lets executeBindings leave the views with
            // a null listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view. value is non-null here, because executeBindings hands out
            // the listener only when setValue returned this.
            this.value.click(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
