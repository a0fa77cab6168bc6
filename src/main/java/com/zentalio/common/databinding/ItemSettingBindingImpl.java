/*
 * Concrete binding that locates twelve views and hands them to the ItemSettingBinding constructor.
 * The static id table maps each view id to a slot in the array that mapBindings fills. The private
 * constructor casts each slot to its widget type in the order the superclass parameters expect. No
 * variables or expressions are bound, so after construction the flags only record that a first
 * rebind is due, and executeBindings clears them.
 */
package com.zentalio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.R;

public class ItemSettingBindingImpl extends ItemSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array indexes. Index 0 is left for the root, so these
        // indexes run from 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_lefttext, 1);
        sViewsWithIds.put(R.id.tv_left_top, 2);
        sViewsWithIds.put(R.id.tv_main_content, 3);
        sViewsWithIds.put(R.id.tv_righttext, 4);
        sViewsWithIds.put(R.id.tv_tight_text_and_icon, 5);
        sViewsWithIds.put(R.id.iv_enter, 6);
        sViewsWithIds.put(R.id.radioGroup2, 7);
        sViewsWithIds.put(R.id.rb_man, 8);
        sViewsWithIds.put(R.id.rb_women, 9);
        sViewsWithIds.put(R.id.editText_right, 10);
        sViewsWithIds.put(R.id.underline, 11);
    }

    public ItemSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at index 0 plus the eleven ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the index order. For example, the
        // EditText from slot 10 comes first and the root from slot 0 comes sixth.
        super(bindingComponent, root, 0
            , (EditText) bindings[10]
            , (ImageView) bindings[6]
            , (RadioGroup) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[11]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, because the layout has no variables; setting it forces one
                // pass of executeBindings.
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
