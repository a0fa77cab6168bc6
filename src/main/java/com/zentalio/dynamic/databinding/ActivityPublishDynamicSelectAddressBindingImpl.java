/*
 * Implements the address layout binding by wiring one shared click listener onto the search
 * container, the back button and the search text view, all routed to the bound activity's click
 * method. Construction maps the view tree into nine slots, clears the tags on the mapped views and
 * calls invalidateAll to queue a first pass. setActivity and invalidateAll only set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later consumes those bits and
 * reapplies the listener.
 */
package com.zentalio.dynamic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.dynamic.BR;
import com.zentalio.dynamic.R;

public class ActivityPublishDynamicSelectAddressBindingImpl extends ActivityPublishDynamicSelectAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Lists the views that carry an id but have no expression, each paired with its index in
        // the bindings array. For example, the toolbar lands in slot 4.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.smartRefreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.recyclerViewSearch, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2.
     * Bit 0x1 marks a changed activity and bit 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ActivityPublishDynamicSelectAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has nine slots. Slots 0 to 3 hold the root and the three click
        // targets, and slots 4 to 8 hold the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPublishDynamicSelectAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // These views were found without an id entry. Their tags are cleared once the references
        // are held.
        this.clSearch.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the three click targets are processed even if setActivity is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped. 0x2 alone still passes
                // the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is recognised, and any other id returns false without
        // touching state. A value of the wrong type throws ClassCastException at the cast.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.dynamic.ui.publish.PublishDynamicSelectAddressActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zentalio.dynamic.ui.publish.PublishDynamicSelectAddressActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll. Observers of this binding are then
            // told that the activity property changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setActivity that arrives during this
        // pass sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentalio.dynamic.ui.publish.PublishDynamicSelectAddressActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so this
        // block runs. With no activity set, the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read activity != null
            if (activity != null) {
                // One listener object is cached and reused across passes, and only its target
                // activity is swapped.
                activityClickAndroidViewViewOnClickListener = (mActivityClickAndroidViewViewOnClickListener);
                if (activityClickAndroidViewViewOnClickListener == null) {
                    activityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mActivityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener;
                }
                // For a non-null activity, setValue returns the same instance, so the cached
                // listener is what gets attached below.
                activityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one listener, so the activity's click method has to tell them
            // apart by the View it receives.
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.clSearch, null, null, activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.ivBack, null, null, activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvSearch, null, null, activityClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Set from executeBindings, and only with a non-null activity.
         */
        private com.zentalio.dynamic.ui.publish.PublishDynamicSelectAddressActivity value;
        public OnClickListenerImpl setValue(com.zentalio.dynamic.ui.publish.PublishDynamicSelectAddressActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view unchanged to the activity's click method.
            this.value.click(arg0); 
        }
    }
}
