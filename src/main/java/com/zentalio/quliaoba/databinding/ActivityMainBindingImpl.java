/*
 * Binding for the main activity layout. It maps the layout's views into fields once. Whenever the
 * activity variable changes, it attaches one click listener, which calls MainActivity.click, to
 * six views through onSingleClick. Changes are tracked as dirty-flag bits under the binding's own
 * lock: the setter and invalidateAll set bits and request a rebind, and executeBindings takes and
 * clears the bits before attaching the listeners again.
 */
package com.zentalio.quliaoba.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentalio.quliaoba.BR;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get array slots 7 to 12. Slots 0 to 6 hold the
        // root and the six tagged views that receive listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zentalio.quliaoba.R.id.viewPager2, 7);
        sViewsWithIds.put(com.zentalio.quliaoba.R.id.navView, 8);
        sViewsWithIds.put(com.zentalio.quliaoba.R.id.banner, 9);
        sViewsWithIds.put(com.zentalio.quliaoba.R.id.indicator, 10);
        sViewsWithIds.put(com.zentalio.quliaoba.R.id.img_bg_speeddating, 11);
        sViewsWithIds.put(com.zentalio.quliaoba.R.id.img_speedDating, 12);
    }
    @Nullable
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public ActivityMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size mapBindings needs for slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (com.youth.banner.indicator.CircleIndicator) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Clears the tags mapBindings used to find these views.
        this.btn.setTag(null);
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.container.setTag(null);
        this.imgCloseBanner.setTag(null);
        this.layBannerMan.setTag(null);
        this.laySpeeddatingTip.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 on its own marks a full rebind, which the 0x3 mask
                // in executeBindings picks up.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is, until executeBindings takes and clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity (1) is accepted. For example, BR.fragment (2) returns false and changes
        // nothing. An object that is not a MainActivity throws ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.quliaoba.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zentalio.quliaoba.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 records the activity change, so the next pass rebuilds the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never triggers a rebind.
        switch (fieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentalio.quliaoba.MainActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the local listener stays null, and the calls below pass
                // null to all six views.
                if (activity != null) {
                    // read activity::click
                    activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // Example: after setActivity the flags are 0x1, or 0x3 together with the initial 0x2.
        // Either masks to nonzero with 0x3, so all six views are rebound.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.btn, (java.lang.Integer) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.btn1, (java.lang.Integer) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.btn2, (java.lang.Integer) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.imgCloseBanner, (java.lang.Integer) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.layBannerMan, (java.lang.Integer) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.laySpeeddatingTip, (java.lang.Integer) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) activityClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zentalio.quliaoba.MainActivity value;
        /**
         * Returns this for a non-null activity and null otherwise, so a caller can use the result
         * directly as the listener.
         */
        public OnClickListenerImpl setValue(com.zentalio.quliaoba.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because setValue is only called with a non-null activity.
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
