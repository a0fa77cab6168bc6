/*
 * Concrete chat-settings binding that maps layout views to fields and sends clicks on six of them
 * to ChatSettingsActivity.click. Pending work is tracked in the bitmask mDirtyFlags: 0x1 marks a
 * toolbar change, 0x2 a new activity, and 0x4 a full invalidation. setActivity and invalidateAll
 * set bits and request a rebind. executeBindings later takes and clears the bits under a lock, and
 * attaches one shared OnClickListenerImpl when 0x2 or 0x4 was set. The included toolbar binding is
 * observed as local field 0 and is rebound on every pass.
 */
package com.zentalio.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.R;
import com.zentalio.mine.BR;

public class ActivityChatSettingsBindingImpl extends ActivityChatSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 11 slots. Slot 0, the root, includes layout_common_toolbar, and that
        // binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {7},
            new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
        // Ids of views that carry no binding expression are mapped straight to slots 8 to 10.
        // Slots 1 to 6 hold the views that get click bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAVCall, 8);
        sViewsWithIds.put(R.id.vIsvisiableOnline, 9);
        sViewsWithIds.put(R.id.vPrice, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mActivityOnClickListener;

    public ActivityChatSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns an 11-element array indexed by
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChatSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the toolbar, as field 0. Each cast picks a fixed slot;
        // for example, llAVCall is slot 3, tvPrice is slot 2 and vPrice is slot 10.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that marked these views for mapBindings, so a tag found on them later
        // was set by app code.
        this.llAVCall.setTag(null);
        this.tvBeauty.setTag(null);
        this.tvCallCover.setTag(null);
        this.tvGreetings.setTag(null);
        this.tvIsVisiableOnline.setTag(null);
        this.tvPrice.setTag(null);
        // The root is a ConstraintLayout kept only to clear its tag; it has no public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so it follows this binding's lifecycle owner and
        // rebinds.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Schedules the first binding pass right away. Listeners are therefore set up even if
        // setActivity is never called, with a null listener in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any earlier bits are replaced by 0x4, which the 0x6
                // mask in executeBindings treats as "rebind everything".
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the nested toolbar also counts, so a caller waiting for bindings to
        // settle waits for both.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.zentalio.mine.ui.chatSettings.ChatSettingsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first, marks bit 0x2, notifies observers of BR.activity, and only then
     * requests a rebind. The listeners change on the next executeBindings, not inside this call.
     */
    public void setActivity(@Nullable com.zentalio.mine.ui.chatSettings.ChatSettingsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
    private boolean onChangeToolbarLayout(com.zentalio.common.databinding.LayoutCommonToolbarBinding toolbarLayout, int fieldId) {
        // Only a whole-binding change (BR._all) of the toolbar sets bit 0x1; notifications for
        // single properties are ignored.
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
        // Copies and clears the flags in one locked step, so a setter running during this pass
        // marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentalio.mine.ui.chatSettings.ChatSettingsActivity activity = mActivity;
        android.view.View.OnClickListener activityOnSingleClick = null;
        OnClickListenerImpl activityOnClickListener = null;

        // The mask 0x6 is activity (0x2) plus full invalidation (0x4). After construction the
        // flags are 0x4, and 0x4 & 0x6 = 4, so this branch runs. A toolbar-only change (0x1) gives
        // 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {
                if (activity != null) {
                    // read activity::click
                    if (mActivityOnClickListener == null) {
                        // One listener object is created lazily and reused; later passes only swap
                        // the activity it points to.
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null activity, so activityOnSingleClick stays
                    // null and the views receive a null listener.
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                    if (activityOnClickListener != null) {
                        activityOnSingleClick = activityOnClickListener;
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All six views share the same listener, so activity.click has to tell them apart by
            // the View it receives.
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvIsVisiableOnline, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvPrice, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llAVCall, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvGreetings, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvBeauty, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvCallCover, (java.lang.Integer) null, (java.lang.Boolean) null, activityOnSingleClick);
        }
        // Runs outside the flag checks, so the toolbar's own pending bindings execute on every
        // pass of this binding.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Click adapter bound to one activity instance. Its static nesting keeps it from holding a
     * reference to the binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.zentalio.mine.ui.chatSettings.ChatSettingsActivity value;
        public OnClickListenerImpl setValue(com.zentalio.mine.ui.chatSettings.ChatSettingsActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller skip attaching a listener that
            // would have nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view; the value is non-null here as long as the listener was
            // attached only after setValue returned this.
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
