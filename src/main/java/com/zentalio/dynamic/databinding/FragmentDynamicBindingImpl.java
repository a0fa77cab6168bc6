/*
 * Connects the fragment_dynamic layout to a DynamicFragment. The constructor maps the view tree
 * into an indexed array, hands the views to the base class and schedules a first binding pass.
 * setFragment, reached directly or through setVariable, stores the fragment, raises a dirty bit
 * and requests a rebind. executeBindings later reads and clears the bits under the instance lock;
 * if the fragment bit or the invalidate-all bit was set, it rewires llPublish's click handling to
 * the fragment's click method. A single OnClickListenerImpl is created lazily and reused, and only
 * its target changes between passes. No observable fields are tracked, so only these setters
 * trigger work.
 */
package com.zentalio.dynamic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.dynamic.BR;
import com.zentalio.dynamic.R;

public class FragmentDynamicBindingImpl extends FragmentDynamicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1, llPublish,
        // has no id entry here, so mapBindings fills it from the view's tag; that tag is cleared
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.svgaPublish, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.viewPager2, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Cached across passes, so rebinding with another fragment swaps the target instead of
     * allocating a new listener.
     */
    private FragmentDynamicBindingImpl.OnClickListenerImpl mFragmentClickAndroidViewViewOnClickListener;

    public FragmentDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slots 0 through 7: the root, llPublish and the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[3]
            , (com.zentalio.common.widget.tablayout.SlidingTabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Clears the marker tag used to locate this view during mapping, so later getTag calls on
        // it return null.
        this.llPublish.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first pass. Until a fragment is set, that pass gives llPublish a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the initial all-ones value with bit 1
                // alone, which is enough to pass the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still outstanding, for example 0x1 after setFragment and
            // before the scheduled pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment variable is recognised. For any other id nothing is stored, and false
        // tells the caller the variable was not consumed.
        if (BR.fragment == variableId) {
            setFragment((com.zentalio.dynamic.ui.DynamicFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zentalio.dynamic.ui.DynamicFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0 marks the fragment as changed; the OR keeps bit 1 if an invalidate-all is
            // still pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding, then schedules the pass.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and resetting under the lock means a setFragment that arrives
            // during the pass sets fresh bits and schedules another pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentalio.dynamic.ui.DynamicFragment mFragment = this.mFragment;
        FragmentDynamicBindingImpl.OnClickListenerImpl fragmentClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits. Flags of 0x1 after setFragment, 0x2 after invalidateAll or 0x3
        // after both all enter; only 0 skips.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mFragment != null) {
                    // read fragment::click
                    if (this.mFragmentClickAndroidViewViewOnClickListener == null) {
                        mFragmentClickAndroidViewViewOnClickListener = new FragmentDynamicBindingImpl.OnClickListenerImpl();
                        this.mFragmentClickAndroidViewViewOnClickListener = mFragmentClickAndroidViewViewOnClickListener;
                    }
                    // For a non-null fragment, setValue returns the cached listener itself, now
                    // pointing at this fragment.
                    fragmentClickAndroidViewViewOnClickListener = this.mFragmentClickAndroidViewViewOnClickListener.setValue(mFragment);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every qualifying pass. Setting the fragment to null therefore also passes a
            // null listener for llPublish.
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.llPublish, (Integer) null, (Boolean) null, fragmentClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zentalio.dynamic.ui.DynamicFragment value;
        public OnClickListenerImpl setValue(com.zentalio.dynamic.ui.DynamicFragment value) {
            this.value = value;
            // Returning null for a null target lets the caller use the result directly as "no
            // listener".
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment. executeBindings hands this listener out
            // only after setValue received a non-null fragment.
            this.value.click(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
