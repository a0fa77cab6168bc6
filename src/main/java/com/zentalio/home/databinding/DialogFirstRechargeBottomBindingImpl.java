/*
 * Builds the concrete binding for dialog_first_recharge_bottom. mapBindings collects the layout's
 * views into an array by slot number, and those views are passed to the parent constructor, which
 * stores them as fields. The layout binds no variables or expressions, so onFieldChange never
 * reports a change and executeBindings only clears the dirty flag. The flag starts with all bits
 * set. The constructor's call to invalidateAll sets it to 0x1 and requests a rebind, and
 * hasPendingBindings stays true until executeBindings resets it to zero. Every read and write of
 * the flag happens under the instance lock.
 */
package com.zentalio.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentalio.home.R;

public class DialogFirstRechargeBottomBindingImpl extends DialogFirstRechargeBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root
        // LinearLayout, so numbering starts at 1; slots 0 to 20 give the 21 entries requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.tv_gift_price, 3);
        sViewsWithIds.put(R.id.tvall_price, 4);
        sViewsWithIds.put(R.id.card1, 5);
        sViewsWithIds.put(R.id.tvBean, 6);
        sViewsWithIds.put(R.id.card2, 7);
        sViewsWithIds.put(R.id.tvGiveBean, 8);
        sViewsWithIds.put(R.id.card3, 9);
        sViewsWithIds.put(R.id.tvViscount, 10);
        sViewsWithIds.put(R.id.lay_pay_style, 11);
        sViewsWithIds.put(R.id.lay_wx_pay_dialogfrb, 12);
        sViewsWithIds.put(R.id.img_wx_tag, 13);
        sViewsWithIds.put(R.id.tv_wx_tag, 14);
        sViewsWithIds.put(R.id.img_wxtag_dialogfrb, 15);
        sViewsWithIds.put(R.id.lay_zfb_pay_dialogfrb, 16);
        sViewsWithIds.put(R.id.img_zfb_tag, 17);
        sViewsWithIds.put(R.id.tv_zfb_tag, 18);
        sViewsWithIds.put(R.id.img_zfbtag_dialogfrb, 19);
        sViewsWithIds.put(R.id.tv_sure_dialogfrb, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogFirstRechargeBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 21-element array, placing each
        // view at the slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogFirstRechargeBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order; for example card1
        // comes first but sits in slot 5, while ivClose sits in slot 1.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (com.zentalio.common.widget.GradientTextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the layout put on its root for mapping, then setRootTag stores
        // this binding on root so DataBindingUtil.getBinding can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing needs to be written to the views; clearing the flag is what makes
        // hasPendingBindings return false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
