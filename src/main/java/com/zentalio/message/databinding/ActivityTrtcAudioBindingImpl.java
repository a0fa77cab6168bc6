/*
 * Implements the audio-call binding. The constructor maps the inflated tree into a 42-entry slot
 * array, assigns each slot to its typed field and schedules the first rebind. setActivity records
 * the activity, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. On the
 * next pass executeBindings takes and clears the flags, and if either bit is set it hands one
 * reusable click listener to seven views through onSingleClick, which forwards each click to the
 * activity's click method.
 */
package com.zentalio.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.message.BR;
import com.zentalio.message.R;

public class ActivityTrtcAudioBindingImpl extends ActivityTrtcAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so sIncludes is null. Each id below maps a view to a fixed
        // slot, starting at 8 because slots 1 to 7 hold tagged views that have no id entry here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clAudio, 8);
        sViewsWithIds.put(R.id.ivUser, 9);
        sViewsWithIds.put(R.id.llTime, 10);
        sViewsWithIds.put(R.id.llFree, 11);
        sViewsWithIds.put(R.id.tvFree, 12);
        sViewsWithIds.put(R.id.tvRemainingDuration, 13);
        sViewsWithIds.put(R.id.tvTime, 14);
        sViewsWithIds.put(R.id.clMenu, 15);
        sViewsWithIds.put(R.id.clCall, 16);
        sViewsWithIds.put(R.id.ivDefault, 17);
        sViewsWithIds.put(R.id.ivCover, 18);
        sViewsWithIds.put(R.id.llPrice, 19);
        sViewsWithIds.put(R.id.tvPrice, 20);
        sViewsWithIds.put(R.id.tvCard, 21);
        sViewsWithIds.put(R.id.ivHead, 22);
        sViewsWithIds.put(R.id.tvName, 23);
        sViewsWithIds.put(R.id.clMatching, 24);
        sViewsWithIds.put(R.id.statusBar, 25);
        sViewsWithIds.put(R.id.giftVideoView, 26);
        sViewsWithIds.put(R.id.ivMatching, 27);
        sViewsWithIds.put(R.id.r1, 28);
        sViewsWithIds.put(R.id.r2, 29);
        sViewsWithIds.put(R.id.r3, 30);
        sViewsWithIds.put(R.id.ivMyHead, 31);
        sViewsWithIds.put(R.id.ivOtherHead, 32);
        sViewsWithIds.put(R.id.viewCenter, 33);
        sViewsWithIds.put(R.id.toolbar, 34);
        sViewsWithIds.put(R.id.tvTitle, 35);
        sViewsWithIds.put(R.id.ivRight, 36);
        sViewsWithIds.put(R.id.tvBalance, 37);
        sViewsWithIds.put(R.id.tvChatTip, 38);
        sViewsWithIds.put(R.id.tvTimeHou, 39);
        sViewsWithIds.put(R.id.tvTimeMao, 40);
        sViewsWithIds.put(R.id.tvTimeFen, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public ActivityTrtcAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 42 covers the root, slots 1 to 7 and id slots 8 to 41. Adding a view
        // to the layout changes these numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityTrtcAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 means no observable fields are watched, which is why onFieldChange returns
        // false. Slots 1 to 7 are tvMic, tvSpeaker, tvRecharge, ivHangup, tvGift, tvHangup and
        // tvRecharge1, the seven views that receive click listeners.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.zentalio.common.widget.giftPlayer.GiftVideoView) bindings[26]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[31]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[28]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[29]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[30]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[33]
            );
        // Clears the tag the layout used to mark this view for lookup. The root and the other six
        // listener views get the same step, while the id-mapped views were found by id and need
        // none.
        this.ivHangup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGift.setTag(null);
        this.tvHangup.setTag(null);
        this.tvMic.setTag(null);
        this.tvRecharge.setTag(null);
        this.tvRecharge1.setTag(null);
        this.tvSpeaker.setTag(null);
        // Tags the root with this binding so that it can later be found from the root view.
        setRootTag(root);
        // The first pass therefore runs with bit 0x2 set and gives the seven views a null listener
        // until setActivity provides an activity.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, so a pending 0x1 is dropped, but 0x2
                // alone still passes the 0x3 test in executeBindings.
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
        if (BR.activity == variableId) {
            setActivity((com.zentalio.message.ui.call.TRTCAudioCallActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: flags of 0 before the call become 0x1, and executeBindings then computes 0x1 & 0x3
     * = 0x1, which is nonzero, so it rebinds the listeners. Observers of BR.activity are notified
     * before the rebind is queued.
     */
    public void setActivity(@Nullable com.zentalio.message.ui.call.TRTCAudioCallActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setActivity that arrives
            // during the pass sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading it once into a local gives all seven views a listener for the same activity
        // during this pass.
        com.zentalio.message.ui.call.TRTCAudioCallActivity activity = mActivity;
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener field is created on the first pass that has a non-null activity and is
            // reused afterwards, so a later activity only changes the target it forwards to.
            com.zentalio.message.databinding.ActivityTrtcAudioBindingImpl.OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
            // With a null activity the listener stays null, and each view below is passed null.
            if (activity != null) {
                // read activity::click
                activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
            }

            // This repeats the outer test, so the inner block runs whenever the outer one does.
            if ((dirtyFlags & 0x3L) != 0) {

                    // Both the Integer and the Boolean argument are null for every view, and the
                    // same listener instance goes to all seven.
                    com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.ivHangup, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
                    com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvGift, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
                    com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvHangup, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
                    com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvMic, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
                    com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvRecharge, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
                    com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvRecharge1, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
                    com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvSpeaker, (java.lang.Integer) (null), (java.lang.Boolean) (null), activityClickAndroidViewViewOnClickListener);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the activity last set, and because one instance is shared by all seven views,
         * every click reaches that activity.
         */
        private com.zentalio.message.ui.call.TRTCAudioCallActivity value;
        public OnClickListenerImpl setValue(com.zentalio.message.ui.call.TRTCAudioCallActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass null to the views instead of
            // a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls click on the stored activity and passes the clicked view along.
            this.value.click(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
