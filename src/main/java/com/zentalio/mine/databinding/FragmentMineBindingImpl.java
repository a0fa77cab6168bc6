/*
 * Concrete binding for fragment_mine. It locates the root and nineteen views once through an
 * id-to-slot table and hands them to the superclass. The fragment variable is accepted through
 * setVariable or setFragment, but setting it raises no dirty bit, so only the constructor and
 * invalidateAll make a rebind pending. executeBindings writes no views; it clears mDirtyFlags
 * under the object's lock, which is what hasPendingBindings tests.
 */
package com.zentalio.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.BR;
import com.zentalio.mine.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its array slot. For example, R.id.ivHeader maps to 7, so
        // bindings[7] becomes the ivHeader argument. Slots run from 1 to 19 with no gaps, and slot
        // 0 is reserved for the root.
        sViewsWithIds.put(R.id.ClVip, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.tvFollow, 3);
        sViewsWithIds.put(R.id.tvFans, 4);
        sViewsWithIds.put(R.id.tvLike, 5);
        sViewsWithIds.put(R.id.tvCollect, 6);
        sViewsWithIds.put(R.id.ivHeader, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvId, 9);
        sViewsWithIds.put(R.id.tvSignature, 10);
        sViewsWithIds.put(R.id.tvVip, 11);
        sViewsWithIds.put(R.id.tvOpenVip, 12);
        sViewsWithIds.put(R.id.tvVipState, 13);
        sViewsWithIds.put(R.id.llFollow, 14);
        sViewsWithIds.put(R.id.llFans, 15);
        sViewsWithIds.put(R.id.llLike, 16);
        sViewsWithIds.put(R.id.llCollect, 17);
        sViewsWithIds.put(R.id.ivEdit, 18);
        sViewsWithIds.put(R.id.clHead, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the nineteen mapped views; a new id needs both a table entry
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's name-sorted parameter order, so their slot numbers
        // jump around: ClVip comes from slot 1, clHead from slot 19, ivEdit from 18 and ivHeader
        // from 7. Each cast must match the type in the superclass.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag and records this binding on the root view, so a later bind
        // on that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves 0x2 set and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit any method here sets; bit 0x1 is reserved for the
                // fragment, but setFragment never raises it.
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
        boolean variableSet = true;
        // setVariable(BR.fragment, f) returns true after storing f. Any other id returns false,
        // and a value of the wrong type throws ClassCastException in the cast.
        if (BR.fragment == variableId) {
            setFragment((com.zentalio.mine.ui.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zentalio.mine.ui.MineFragment Fragment) {
        // Only assigns the field. hasPendingBindings does not change, no property callback fires
        // and no rebind is scheduled.
        this.mFragment = Fragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Adds no behavior to the base implementation, because there are no LiveData expressions
        // to observe.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With zero observable fields no local id is ever reported, so false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to zero makes hasPendingBindings false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all-ones, but the constructor body runs afterwards and replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
