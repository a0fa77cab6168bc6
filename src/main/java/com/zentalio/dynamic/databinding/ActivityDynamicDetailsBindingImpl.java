/*
 * Binds the activity_dynamic_details layout: it finds the views by index and attaches one shared
 * click listener, wrapping the activity's click method, to eight views through
 * ViewKt.onSingleClick. setActivity and invalidateAll set bits in mDirtyFlags and request a
 * rebind. Later, executeBindings copies and clears those bits under a lock and applies the
 * listener whenever either bit is set. The layout tracks no observable fields, so onFieldChange
 * never reports a change.
 */
package com.zentalio.dynamic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.utils.singleclick.ViewKt;
import com.zentalio.dynamic.BR;
import com.zentalio.dynamic.R;

public class ActivityDynamicDetailsBindingImpl extends ActivityDynamicDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 9 to 16 are found by id, while the
        // root (slot 0) and the clickable views (slots 1 to 8) are found by binding tag, giving 17
        // slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tvName, 10);
        sViewsWithIds.put(R.id.smartRefreshLayout, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.clBottom, 13);
        sViewsWithIds.put(R.id.llProgress, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.tvDownload, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created lazily and kept, so each rebind reuses one listener object and only changes the
     * activity it forwards to.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public ActivityDynamicDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 17-entry array using
        // sViewsWithIds and the binding tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed. Each index picks that
        // view's slot; for example, bindings[13] is the bottom ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageButton) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (com.zentalio.common.widget.CircleProgressBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // The tagged views carry binding tags only so mapBindings can find them; clearing the tags
        // frees the view tag for other use.
        this.ivBack.setTag(null);
        this.ivHeader.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComment.setTag(null);
        this.tvCommentNum.setTag(null);
        this.tvFollow.setTag(null);
        this.tvGift.setTag(null);
        this.tvLoveNumber.setTag(null);
        // Stores this binding on the root view so it can be found again from the view later.
        setRootTag(root);
        // Sets the full-rebind flag and schedules the first executeBindings, which attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it can drop a pending 0x1, which does no harm
                // because executeBindings tests both bits together.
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
        // Returns false for any id other than BR.activity, so a caller setting variables by id can
        // tell that this layout does not declare one.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.zentalio.dynamic.ui.details.DynamicDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zentalio.dynamic.ui.details.DynamicDetailsActivity Activity) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // value. A null activity is accepted and leads to a null listener being passed to the
        // views.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the activity property first, then schedules executeBindings.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means any flags set by another thread during
            // binding are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentalio.dynamic.ui.details.DynamicDetailsActivity activity = mActivity;
        android.view.View.OnClickListener activityClickAndroidViewViewOnClickListener = null;
        // 0x3 covers the activity flag and the full-rebind flag together. For example, after
        // setActivity only 0x1 is set, 0x1 & 0x3 is 1, and so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the activity is null, the listener stays null.
                if (activity != null) {
                    // read activity::click
                    activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All eight views share one listener, so the activity's click method has to tell them
            // apart by the View it receives.
            ViewKt.onSingleClick(this.ivBack, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            ViewKt.onSingleClick(this.ivHeader, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            ViewKt.onSingleClick(this.ivShare, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            ViewKt.onSingleClick(this.tvComment, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            ViewKt.onSingleClick(this.tvCommentNum, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            ViewKt.onSingleClick(this.tvFollow, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            ViewKt.onSingleClick(this.tvGift, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            ViewKt.onSingleClick(this.tvLoveNumber, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; every rebind replaces it through setValue.
         */
        private com.zentalio.dynamic.ui.details.DynamicDetailsActivity value;
        public OnClickListenerImpl setValue(com.zentalio.dynamic.ui.details.DynamicDetailsActivity value) {
            this.value = value;
            // Returning null for a null value lets the caller treat a missing activity as having
            // no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached only after setValue has been given a non-null activity, so
            // value is set by the time a click arrives.
            value.click(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
