/*
 * Builds the concrete binding for the guess-dialect dialog. It turns the inflated tree into an
 * eighteen-slot array through a static id table, then passes each slot, cast to its widget type,
 * to the parent constructor. The root LinearLayout is kept in a private field. No variables or
 * observed fields exist, so rebinding amounts to setting and clearing mDirtyFlags under the
 * instance lock.
 */
package com.zentalio.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.message.R;

public class DialogGuessDialectBindingImpl extends DialogGuessDialectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.tvTip, 2);
        sViewsWithIds.put(R.id.flRecord, 3);
        sViewsWithIds.put(R.id.llPlay, 4);
        sViewsWithIds.put(R.id.tvPlay, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.llRecord, 7);
        sViewsWithIds.put(R.id.tvRecord, 8);
        sViewsWithIds.put(R.id.tvTip2, 9);
        sViewsWithIds.put(R.id.etOne, 10);
        sViewsWithIds.put(R.id.etTwo, 11);
        sViewsWithIds.put(R.id.etThree, 12);
        sViewsWithIds.put(R.id.tvSend, 13);
        sViewsWithIds.put(R.id.mRecordingGroup, 14);
        sViewsWithIds.put(R.id.mRecordingIcon, 15);
        sViewsWithIds.put(R.id.mRecordingTips, 16);
        sViewsWithIds.put(R.id.ivClose, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogGuessDialectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the seventeen ids plus the root; mapBindings fills the array before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogGuessDialectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up by position with the parent's parameters; the first three are
        // slots 10, 12 and 11 for etOne, etThree and etTwo.
        super(bindingComponent, root, 0
            , (com.zentalio.common.widget.EditTextField) bindings[10]
            , (com.zentalio.common.widget.EditTextField) bindings[12]
            , (com.zentalio.common.widget.EditTextField) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // The root must be a LinearLayout for this cast to succeed, and it is kept because the
        // parent has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after setRootTag so a binding that can be found from the root already has work
        // pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Lowers the flags to 1, which is still non-zero, so the pending state lasts until
                // the next bind pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock matches the writes in invalidateAll and executeBindings, so
            // the value seen is never half-updated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered for change events, so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work in a bind pass is resetting the flags, since nothing in the layout is
            // bound to data.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts at -1L; the field initializer runs before the constructor body, so invalidateAll then
     * sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
