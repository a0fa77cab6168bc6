/*
 * Implements the personal-details binding. It locates the layout's views once, keeps a bit mask of
 * pending work, and on each binding pass hands one click handler, which forwards to the fragment's
 * click method, to clGift, tvLookMount, tvLookVip and tvMore through onSingleClick. setFragment
 * and invalidateAll only set bits and request a rebind. executeBindings later reads and clears the
 * mask under the object's lock and applies the work.
 */
package com.zentalio.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.home.BR;
import com.zentalio.home.R;

public class FragmentPersonalDetailsBindingImpl extends FragmentPersonalDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array, covering
     * slots 5 to 25. Slots 0 to 4 hold the root and the four clickable views, which are found by
     * their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llRemark, 5);
        sViewsWithIds.put(R.id.tvPhone, 6);
        sViewsWithIds.put(R.id.tvRealPeople, 7);
        sViewsWithIds.put(R.id.tvRealName, 8);
        sViewsWithIds.put(R.id.clDynamic, 9);
        sViewsWithIds.put(R.id.tvDynamic, 10);
        sViewsWithIds.put(R.id.recyclerViewDynamic, 11);
        sViewsWithIds.put(R.id.tvRemark, 12);
        sViewsWithIds.put(R.id.llBlindDateRemark, 13);
        sViewsWithIds.put(R.id.tvBlindRemark, 14);
        sViewsWithIds.put(R.id.recyclerViewInfo, 15);
        sViewsWithIds.put(R.id.llVip, 16);
        sViewsWithIds.put(R.id.ivVip, 17);
        sViewsWithIds.put(R.id.tvVip, 18);
        sViewsWithIds.put(R.id.tvVipPrivilege, 19);
        sViewsWithIds.put(R.id.llMount, 20);
        sViewsWithIds.put(R.id.ivMount, 21);
        sViewsWithIds.put(R.id.tvMount, 22);
        sViewsWithIds.put(R.id.tvGift, 23);
        sViewsWithIds.put(R.id.tvGiftNumber, 24);
        sViewsWithIds.put(R.id.recyclerViewGift, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 marks the fragment as changed, and bit 0x2 requests a full refresh. Starting at -1
     * sets every bit, so nothing counts as clean before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentPersonalDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the number of slots, one more than 25, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot for the view the parent constructor expects at that position.
        // For example, clGift comes from slot 4 and tvMore from slot 1, while the id-mapped views
        // come from slots 5 and up.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags that were used to find these views during mapping.
        this.clGift.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLookMount.setTag(null);
        this.tvLookVip.setTag(null);
        this.tvMore.setTag(null);
        // Records this binding on the root, so a later lookup from that view returns this same
        // object.
        setRootTag(root);
        // Schedules a first binding pass, so the click bindings are applied even if setFragment is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. That costs nothing, because
                // 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, for example 0x1 right after
            // setFragment.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment variable is known here. Any other id leaves the state untouched and
        // returns false.
        if (BR.fragment == variableId) {
            setFragment((com.zentalio.home.ui.PersonalDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.zentalio.home.ui.PersonalDetailsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // ORing keeps a pending full refresh. After invalidateAll and then setFragment, the
            // mask is 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the fragment property changed before the rebind
        // runs.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a setFragment that arrives
            // mid-pass sets a fresh bit and gets its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the listener and all four calls below see the same fragment even if
        // setFragment runs meanwhile.
        com.zentalio.home.ui.PersonalDetailsFragment fragment = mFragment;
        OnClickListenerImpl fragmentClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A single OnClickListenerImpl is created lazily and reused across passes, and
                // setValue swaps in the current fragment, so all four views share one handler.
                // With a null fragment the local stays null, and null is what reaches
                // onSingleClick below.
                if (fragment != null) {
                    // read fragment::click
                    fragmentClickAndroidViewViewOnClickListener = (((mFragmentClickAndroidViewViewOnClickListener == null) ? (mFragmentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The null Integer and Boolean arguments are passed to onSingleClick as given, and the
            // same listener goes to each of the four views.
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.clGift, (java.lang.Integer) null, (java.lang.Boolean) null, fragmentClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvLookMount, (java.lang.Integer) null, (java.lang.Boolean) null, fragmentClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvLookVip, (java.lang.Integer) null, (java.lang.Boolean) null, fragmentClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvMore, (java.lang.Integer) null, (java.lang.Boolean) null, fragmentClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment this shared listener forwards clicks to. It is rewritten on every binding
         * pass that has a non-null fragment.
         */
        private com.zentalio.home.ui.PersonalDetailsFragment value;
        public OnClickListenerImpl setValue(com.zentalio.home.ui.PersonalDetailsFragment value) {
            this.value = value;
            // Returns null for a null value, so executeBindings hands out no listener when there
            // is no fragment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view along, so the fragment's click method receives whichever of
            // the four views was tapped.
            value.click(arg0); 
        }
    }
}
