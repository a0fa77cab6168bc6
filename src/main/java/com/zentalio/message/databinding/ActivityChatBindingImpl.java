// Generated form of the data-binding implementation for layout activity_chat.
package com.zentalio.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentalio.message.BR;
import com.zentalio.message.R;

/**
 * Concrete chat binding. It maps twenty-eight slots, the root plus twenty-seven id-mapped views,
 * into the parent's fields. In a binding pass it attaches one reused click listener, forwarding to
 * ChatActivity.click, to clCp only.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings resolves every slot by id alone and no
        // child binding needs forwarding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are what the constructor indexes. For example, R.id.ivBack maps to 15,
        // and bindings[15] becomes the ImageButton ivBack.
        sViewsWithIds.put(R.id.chatLayout, 1);
        sViewsWithIds.put(R.id.clCp, 2);
        sViewsWithIds.put(R.id.ivMy, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rlGift, 5);
        sViewsWithIds.put(R.id.tvChatCard, 6);
        sViewsWithIds.put(R.id.clCpNoReply, 7);
        sViewsWithIds.put(R.id.llReplyLabel, 8);
        sViewsWithIds.put(R.id.llContent, 9);
        sViewsWithIds.put(R.id.viewLineMsgOpen, 10);
        sViewsWithIds.put(R.id.tvQaAutoReply, 11);
        sViewsWithIds.put(R.id.tvQaGoldPrice, 12);
        sViewsWithIds.put(R.id.tvQaGold, 13);
        sViewsWithIds.put(R.id.tvQaDiamondGoldPrice, 14);
        sViewsWithIds.put(R.id.ivBack, 15);
        sViewsWithIds.put(R.id.ivBack2, 16);
        sViewsWithIds.put(R.id.tvName, 17);
        sViewsWithIds.put(R.id.tvMsg, 18);
        sViewsWithIds.put(R.id.ivOther, 19);
        sViewsWithIds.put(R.id.ivBg, 20);
        sViewsWithIds.put(R.id.vBg, 21);
        sViewsWithIds.put(R.id.viewOnline, 22);
        sViewsWithIds.put(R.id.svgaCp, 23);
        sViewsWithIds.put(R.id.tvCp, 24);
        sViewsWithIds.put(R.id.ivRight, 25);
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(R.id.toolbarLine, 27);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: index 0 for the root and 1 to 27 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, since there is no included binding to watch.
        super(bindingComponent, root, 0
            , (com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[26]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so the first pass runs the clCp binding, with a null listener
        // until an activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits here: 0x1 means the activity changed and 0x2 a full rebind. There is no
                // toolbar bit because nothing is included.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags decide, since there is no child to ask.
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
        // Any id other than BR.activity returns false.
        if (BR.activity == variableId) {
            setActivity((com.zentalio.message.ui.ChatActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zentalio.message.ui.ChatActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Marks the activity bit under the lock that executeBindings uses when it snapshots
            // and clears the mask.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the activity property hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass works from the snapshot; bits set during it stay in mDirtyFlags for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.zentalio.message.ui.ChatActivity activity = mActivity;
        OnClickListenerImpl activityClick = null;
        // Mask 0x3 covers both bits. For example, after setActivity the snapshot is 0x1, and 0x1 &
        // 0x3 = 1, so clCp is rewired.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // Created on first use and repointed at the current activity on each pass.
                // setValue returns the listener because the activity is non-null here.
                activityClick = (((mActivityClick == null) ? (mActivityClick = new OnClickListenerImpl()) : mActivityClick).setValue(activity));
            }
            // A null activity leaves activityClick null, and null is passed on.
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.clCp, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClick);
        }
    }
    private OnClickListenerImpl mActivityClick;

    /**
     * Forwards clicks, with the clicked view, to ChatActivity.click. There is one instance per
     * binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.zentalio.message.ui.ChatActivity value;
        public OnClickListenerImpl setValue(com.zentalio.message.ui.ChatActivity value) {
            this.value = value;
            // A null input gives a null result, so a missing activity yields no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
