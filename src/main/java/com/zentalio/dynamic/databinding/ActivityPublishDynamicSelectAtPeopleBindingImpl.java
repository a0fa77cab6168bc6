/*
 * Implements the at-people layout binding, where a single click listener on the search container,
 * the back button and the confirm text forwards to the bound activity's click method. The
 * constructor resolves nine view slots, clears the tags on the mapped views and requests an
 * initial pass via invalidateAll. State changes only set bits in mDirtyFlags inside synchronized
 * blocks and ask for a rebind. executeBindings later takes those bits, builds or reuses the
 * listener and applies it to the three views.
 */
package com.zentalio.dynamic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.dynamic.BR;
import com.zentalio.dynamic.R;

public class ActivityPublishDynamicSelectAtPeopleBindingImpl extends ActivityPublishDynamicSelectAtPeopleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression, each paired with its slot in the bindings
        // array. For instance, recyclerViewSearch goes to slot 8.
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
     * The initial -1 marks everything dirty until invalidateAll sets it to 0x2. After that, 0x1
     * records an activity change and 0x2 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ActivityPublishDynamicSelectAtPeopleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: slots 0 to 3 are the root plus the three clickable views, and slots 4
        // to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPublishDynamicSelectAtPeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The clickable views and the root were found without an id entry, and their tags are
        // cleared now that the references are stored.
        this.clSearch.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Guarantees one pass runs, so the click targets are set up even if no activity is ever
        // bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: an earlier 0x1 is overwritten, but 0x2 on its own still
                // matches the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, whether -1, 0x1, 0x2 or 0x3, mean work is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than activity is reported as unhandled by returning false. A
        // mismatched type for activity fails with ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.dynamic.ui.publish.PublishDynamicSelectAtPeopleActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zentalio.dynamic.ui.publish.PublishDynamicSelectAtPeopleActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The OR preserves a pending 0x2. notifyPropertyChanged then informs listeners
            // registered on this binding.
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
        // Copying and zeroing inside the lock means a change that lands mid-pass leaves its own
        // bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentalio.dynamic.ui.publish.PublishDynamicSelectAtPeopleActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Example: flags 0x1 after setActivity give 0x1 & 0x3 = 1, so the listener is rebuilt for
        // the new activity. A null activity leaves it null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read activity != null
            if (activity != null) {
                // The listener is created once, on the first non-null activity, and kept in
                // mActivityClickAndroidViewViewOnClickListener for later passes.
                activityClickAndroidViewViewOnClickListener = (mActivityClickAndroidViewViewOnClickListener);
                if (activityClickAndroidViewViewOnClickListener == null) {
                    activityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mActivityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener;
                }
                // setValue returns this instance when given a non-null activity, so the reused
                // listener is the one applied below.
                activityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // clSearch, ivBack and tvConfirm get the same listener, so the activity distinguishes
            // them through the View argument.
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.clSearch, null, null, activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.ivBack, null, null, activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvConfirm, null, null, activityClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Only executeBindings assigns this, and only with a non-null activity.
         */
        private com.zentalio.dynamic.ui.publish.PublishDynamicSelectAtPeopleActivity value;
        public OnClickListenerImpl setValue(com.zentalio.dynamic.ui.publish.PublishDynamicSelectAtPeopleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view straight to the activity's click method.
            this.value.click(arg0); 
        }
    }
}
