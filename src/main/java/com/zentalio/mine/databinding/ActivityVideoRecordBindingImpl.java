/*
 * Concrete binding for activity_video_record, with no included layouts and no observed children.
 * Its job is to map views and keep a dirty flag. The constructor fills 16 slots with mapBindings
 * and passes them to the superclass by position, then clears the root's tag, stores itself on the
 * root and invalidates. executeBindings only clears the flag, so no view receives values from this
 * binding.
 */
package com.zentalio.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentalio.mine.BR;
import com.zentalio.mine.R;

public class ActivityVideoRecordBindingImpl extends ActivityVideoRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include.
        sIncludes = null;
        // Slot indices for views that have ids; slot 0 is left for the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.group_1, 2);
        sViewsWithIds.put(R.id.btn_start_record, 3);
        sViewsWithIds.put(R.id.record_btn_view, 4);
        sViewsWithIds.put(R.id.record_view, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
        sViewsWithIds.put(R.id.record_progress_view, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.group_2, 9);
        sViewsWithIds.put(R.id.btn_back, 10);
        sViewsWithIds.put(R.id.btn_camera, 11);
        sViewsWithIds.put(R.id.btn_beauty, 12);
        sViewsWithIds.put(R.id.group_4, 13);
        sViewsWithIds.put(R.id.btn_delete, 14);
        sViewsWithIds.put(R.id.tormeRiaBeautyControl, 15);
    }

    public ActivityVideoRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the 15 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVideoRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which is why onFieldChange has nothing to handle. Slot 0,
        // the root, becomes the root field, and slot 1 becomes videoView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (com.zentalio.common.widget.beauty.DrawableTextView) bindings[12]
            , (com.zentalio.common.widget.beauty.DrawableTextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (com.zentalio.common.widget.beauty.DrawableTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (com.tormeria.beauty.views.TormeRiaBeautyControl) bindings[15]
            , (com.zentalio.common.widget.beauty.VideoRecordBtnView) bindings[4]
            , (com.zentalio.common.widget.beauty.RecordProgressView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
            );
        // this.root here is the RelativeLayout field. The bare root on the next line is the
        // constructor's View parameter.
        this.root.setTag(null);
        // Stores this binding on the root view so lookups from that view return this instance.
        setRootTag(root);
        // Marks the binding dirty so a first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true; with no expressions, the
                // bit's only role is that signal.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no children to consult, the pending state rests on the flag alone.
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
        // Accepts only BR.activity. For any other id it returns false so the caller knows the
        // variable is not in this layout.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.mine.ui.VideoRecordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zentalio.mine.ui.VideoRecordActivity Activity) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are tracked, so every notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since there are no bound values to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
