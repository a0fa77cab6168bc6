/*
 * Concrete binding for the audio-play dialog. A static id table assigns slots 1 to 3 to the video
 * view, the play button and the close button, and mapBindings fills a four-slot array from the
 * root LinearLayout. The private constructor casts those slots into the superclass fields. With no
 * variables or observed fields, the dirty flags only record that a rebind is pending.
 */
package com.zentalio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public class DialogAudioPlayBindingImpl extends DialogAudioPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers follow layout order, and the constructor casts by them. For example,
        // ivPlay is slot 2 and ivClose is slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.giftVideoView, 1);
        sViewsWithIds.put(R.id.ivPlay, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAudioPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 counts the root slot plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogAudioPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so ivClose reads bindings[3] before
        // ivPlay reads bindings[2].
        super(bindingComponent, root, 0
            , (com.zentalio.common.widget.giftPlayer.GiftVideoView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // The root layout is held only here. Its tag is cleared before setRootTag tags it with
        // this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit 0x1 is enough to make hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so no change can affect this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
