/*
 * Binds the select-topic screen's views to a PublishDynamicSelectTopicActivity so that taps on the
 * search bar, the back button and the confirm text all reach the activity's click method. The
 * constructor maps the inflated hierarchy into a bindings array and hands the views to the
 * superclass. It then calls invalidateAll, which schedules the first executeBindings pass.
 * setActivity and invalidateAll record what changed in mDirtyFlags under the instance lock.
 * executeBindings takes and clears those flags, then attaches one shared OnClickListenerImpl that
 * wraps the current activity through onSingleClick.
 */
package com.zentalio.dynamic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.dynamic.BR;
import com.zentalio.dynamic.R;

public class ActivityPublishDynamicSelectTopicBindingImpl extends ActivityPublishDynamicSelectTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry an id but no bound expression get fixed slots 4 to 8 in the bindings
        // array. Slots 0 to 3 hold the root and the three clickable views, so the casts in the
        // private constructor depend on this numbering.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.smartRefreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.recyclerViewSearch, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // 0x1: activity changed, 0x2: invalidate all
    private long mDirtyFlags = -1L;

    public ActivityPublishDynamicSelectTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                        @NonNull View root) {
        // 9 is the total slot count, one more than the highest index used (8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPublishDynamicSelectTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                         View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.zentalio.common.widget.EditTextField) bindings[5]
                , (android.widget.ImageButton) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Views located through their layout binding tags have those tags cleared once mapped.
        this.clSearch.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the click listeners are attached on the first rebind even if
        // setActivity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x2 alone already makes
            // executeBindings rebind every expression.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; the flags are cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the activity variable is known here, so any other id returns false. A value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.dynamic.ui.publish.PublishDynamicSelectTopicActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable com.zentalio.dynamic.ui.publish.PublishDynamicSelectTopicActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // OR-ing keeps an invalidate-all bit that may still be waiting, so a pending full
            // rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the activity property are notified before the rebind is requested.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observed field exists and this
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset inside the lock. A setActivity that arrives during this pass
        // therefore sets fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentalio.dynamic.ui.publish.PublishDynamicSelectTopicActivity activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // 0x3 covers both bits. After setActivity the flags are 0x1 and after invalidateAll they
        // are 0x2; either gives a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no activity the listener stays null and the three views are given null.
                // Otherwise the one cached OnClickListenerImpl is reused and pointed at the
                // current activity.
                if (activity != null) {
                    // read activity::click
                    androidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one listener, so the activity's click method tells them apart
            // by the view it receives.
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.clSearch, null, null, androidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.ivBack, null, null, androidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvConfirm, null, null, androidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zentalio.dynamic.ui.publish.PublishDynamicSelectTopicActivity value;
        /**
         * Returns null for a null activity, so the caller binds no listener instead of one with no
         * target.
         */
        public OnClickListenerImpl setValue(com.zentalio.dynamic.ui.publish.PublishDynamicSelectTopicActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the activity from the latest setValue call.
            this.value.click(arg0) ;
        }
    }
}
