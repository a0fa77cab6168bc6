/*
 * Fills the details screen's six id'd views from one scan of the root into a 7-slot array, with no
 * included layouts. The activity variable is only stored, and executeBindings has nothing to write
 * but clearing the dirty mask, so a rebind pass changes no view.
 */
package com.zentalio.dynamic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.dynamic.BR;
import com.zentalio.dynamic.R;

/**
 * Bindings array: 0 root, 1 svgaLoop, 2 toolbar, 3 smartRefreshLayout, 4 recyclerView, 5 llProgress, 6 progressBar; 7 slots in total.
 */
public class ActivityVideoshowDetailsBindingImpl extends ActivityVideoshowDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout, so mapBindings gets null for the include table.
        sIncludes = null;
        // Slot numbers 1 to 6 index the array mapBindings returns; the root stays at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svgaLoop, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.llProgress, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoshowDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the six id'd views plus the root; it must cover the highest slot used, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoshowDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed, so onFieldChange is never given a field to react to. Views
        // are passed in constructor order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.zentalio.common.widget.CircleProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout marker tag so setRootTag can put this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 ("null") in the mapping below; any nonzero mask counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child binding, pending depends only on this mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.activity is the only id accepted; others return false, and a wrong type throws
        // ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.dynamic.ui.video_show.VideoShowDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zentalio.dynamic.ui.video_show.VideoShowDetailsActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the mask is reset; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
