/*
 * Concrete binding for the real-person authentication screen. The constructor resolves ten slots
 * from the root, registers the toolbar as a contained binding and schedules a first bind.
 * setActivity stores the activity, sets dirty bit 0x2 and requests a rebind. executeBindings later
 * snapshots and clears the bits under the lock and, when bit 0x2 or 0x4 is set, builds one shared
 * click listener forwarding to the activity's click method and attaches it to tvSure and tvUpload
 * through ViewKt.onSingleClick. The toolbar's bindings run last.
 */
package com.zentalio.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.utils.singleclick.ViewKt;
import com.zentalio.mine.BR;
import com.zentalio.mine.R;

public class ActivityRealPeopleAuthenticationBindingImpl extends ActivityRealPeopleAuthenticationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 root, 1 tvUpload, 2 tvSure, 3 toolbar, and 4 through 9 the id'd views
        // mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root in slot 0 includes layout_common_toolbar once, stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {3},
            new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTip1, 4);
        sViewsWithIds.put(R.id.clTop, 5);
        sViewsWithIds.put(R.id.ivHeader, 6);
        sViewsWithIds.put(R.id.clCenter, 7);
        sViewsWithIds.put(R.id.vCenter, 8);
        sViewsWithIds.put(R.id.vHead, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener kept across rebinds; created on the first bind with a non-null activity and then
     * only re-pointed.
     */
    @Nullable
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public ActivityRealPeopleAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRealPeopleAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order, so each cast names its slot;
        // clCenter, for example, comes from slot 7.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        // Besides the root, only tvSure and tvUpload have their tags cleared; these are the two
        // views executeBindings touches.
        this.tvSure.setTag(null);
        this.tvUpload.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 sets the full-invalidate bit, which also satisfies the 0x6 test in
                // executeBindings.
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
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is recognised; other ids return false.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.mine.ui.personalData.RealPeopleAuthenticationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zentalio.mine.ui.personalData.RealPeopleAuthenticationActivity Activity) {
        // Marks bit 0x2, notifies observers of BR.activity and asks for a rebind, so the click
        // handlers are refreshed on the next binding pass.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; other ids report no change.
                return onChangeToolbarLayout((com.zentalio.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.zentalio.common.databinding.LayoutCommonToolbarBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; that bit alone does not rebuild the
        // listeners.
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
            // Copy then clear under the lock, so a change made while bindings run sets fresh bits
            // for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the null check and the listener see the same activity.
        com.zentalio.mine.ui.personalData.RealPeopleAuthenticationActivity activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // 0x6 combines 0x2 (activity) and 0x4 (invalidate all); after setActivity the flags are
        // 0x2, and 0x2 & 0x6 = 0x2, so this block runs, while a toolbar-only 0x1 skips it.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null activity the listener stays null and null is passed to onSingleClick
                // below.
                if (activity != null) {
                    // read activity::click
                    androidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both views share one listener, so the activity's click method receives the tapped
            // View and must tell them apart.
            ViewKt.onSingleClick(this.tvSure, (Integer) null, (Boolean) null, androidViewViewOnClickListener);
            ViewKt.onSingleClick(this.tvUpload, (Integer) null, (Boolean) null, androidViewViewOnClickListener);
        }
        // Toolbar bindings run after this binding's own on every pass.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Adapts View.OnClickListener to the activity's click(View) method and keeps a reference to
     * the activity until setValue replaces it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zentalio.mine.ui.personalData.RealPeopleAuthenticationActivity value;
        public OnClickListenerImpl setValue(com.zentalio.mine.ui.personalData.RealPeopleAuthenticationActivity value) {
            this.value = value;
            // Returning null for a null activity means executeBindings passes null instead of this
            // object.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view unchanged.
            this.value.click(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): activity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
