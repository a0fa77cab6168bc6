/*
 * Implements the video call binding: it locates the views by tag and id, clears their binding
 * tags, and wires twelve clickable views to a single listener that forwards to the activity's
 * click method. The pending state lives in mDirtyFlags, where bit 0x1 marks a new activity and bit
 * 0x2 marks a full invalidation. setActivity and invalidateAll set these bits and request a
 * rebind. executeBindings later takes and clears the flags under the lock and, if either bit was
 * set, reattaches the listeners. No observable fields are tracked, and nothing else in this class
 * sets the flags.
 */
package com.zentalio.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentalio.message.BR;
import com.zentalio.message.R;
import com.zentalio.message.ui.call.TRTCVideoCallActivity;

public class ActivityTrtcVideoBindingImpl extends ActivityTrtcVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have an id but no binding expression to slots 13 to 43
     * of the bindings array; slots 0 to 12 hold the root and the twelve clickable views, which are
     * found by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clVideo, 13);
        sViewsWithIds.put(R.id.tRTCVideoLayoutManager, 14);
        sViewsWithIds.put(R.id.llTime, 15);
        sViewsWithIds.put(R.id.llFree, 16);
        sViewsWithIds.put(R.id.tvFree, 17);
        sViewsWithIds.put(R.id.tvRemainingDuration, 18);
        sViewsWithIds.put(R.id.tvTime, 19);
        sViewsWithIds.put(R.id.llMenu, 20);
        sViewsWithIds.put(R.id.clCall, 21);
        sViewsWithIds.put(R.id.ivDefault, 22);
        sViewsWithIds.put(R.id.ivCover, 23);
        sViewsWithIds.put(R.id.tXCloudVideoView, 24);
        sViewsWithIds.put(R.id.llPrice, 25);
        sViewsWithIds.put(R.id.tvPrice, 26);
        sViewsWithIds.put(R.id.tvCard, 27);
        sViewsWithIds.put(R.id.clMatching, 28);
        sViewsWithIds.put(R.id.statusBar, 29);
        sViewsWithIds.put(R.id.giftVideoView, 30);
        sViewsWithIds.put(R.id.ivMatching, 31);
        sViewsWithIds.put(R.id.r1, 32);
        sViewsWithIds.put(R.id.r2, 33);
        sViewsWithIds.put(R.id.r3, 34);
        sViewsWithIds.put(R.id.ivMyHead, 35);
        sViewsWithIds.put(R.id.ivOtherHead, 36);
        sViewsWithIds.put(R.id.viewCenter, 37);
        sViewsWithIds.put(R.id.tvWaiting, 38);
        sViewsWithIds.put(R.id.toolbar, 39);
        sViewsWithIds.put(R.id.tvTitle, 40);
        sViewsWithIds.put(R.id.ivRight, 41);
        sViewsWithIds.put(R.id.tvBalance, 42);
        sViewsWithIds.put(R.id.tormeRiaBeautyControl, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root and fills 44 slots, the highest index 43 plus one; any slot it
     * cannot fill reaches the super constructor as null.
     */
    public ActivityTrtcVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must match the parameter order of ActivityTrtcVideoBinding's
     * constructor; for example, bindings[21] becomes clCall, bindings[7] becomes ivHangup and
     * bindings[1] becomes tvSwitchCamera.
     */
    private ActivityTrtcVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.zentalio.common.widget.giftPlayer.GiftVideoView) bindings[30]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[31]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[35]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[36]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (com.tormeria.beauty.views.TormeRiaBeautyControl) bindings[43]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[32]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[33]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[34]
            , (android.view.View) bindings[29]
            , (com.tencent.liteav.ui.videolayout.TRTCVideoLayoutManager) bindings[14]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[37]
            );

        // Clears the binding tags that mapBindings read. Only the root and the twelve views in
        // slots 1 to 12 carried such tags, so these are the only views reset.
        this.ivHangup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBeauty.setTag(null);
        this.tvBeautyMatching.setTag(null);
        this.tvCamera.setTag(null);
        this.tvCloseCamera.setTag(null);
        this.tvGift.setTag(null);
        this.tvHangup.setTag(null);
        this.tvMic.setTag(null);
        this.tvRecharge.setTag(null);
        this.tvRecharge1.setTag(null);
        this.tvSpeaker.setTag(null);
        this.tvSwitchCamera.setTag(null);
        // setRootTag links the root view to this binding so a later bind on the same view can find
        // it; invalidateAll then schedules the first pass, which attaches the listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them; dropping any earlier bits is harmless,
        // because 0x2 alone already makes executeBindings redo everything.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any flag is set; executeBindings resets the flags to zero, so
        // this turns false after each pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.activity is accepted; any other id returns false and changes nothing. A non-null
        // value that is not a TRTCVideoCallActivity makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.zentalio.message.ui.call.TRTCVideoCallActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable TRTCVideoCallActivity Activity) {
        // The field is written before the flag is set, so the pass scheduled below reads the new
        // activity; notifyPropertyChanged tells observers of this binding that the activity
        // variable changed.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setActivity that arrives after this
        // point sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock, so this pass uses the value current at this moment, which may be
        // newer than the flags just taken.
        com.zentalio.message.ui.call.TRTCVideoCallActivity activity = mActivity;
        android.view.View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers both the activity bit and the invalidation bit. Example: after
        // construction the flags are 0x2, and a setActivity before the first pass makes them 0x3;
        // either way the block runs once.
        if ((dirtyFlags & 0x3L) != 0) {
                // The listener object is created on first use and then reused; setValue switches
                // the activity it forwards to and returns the same object because activity is
                // non-null here. With a null activity the listener stays null.
                if (activity != null) {
                    // read activity::click
                    activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // All twelve clickable views receive the same listener, or null when no activity is set;
        // the Integer and Boolean arguments to onSingleClick are passed as null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.ivHangup, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvBeauty, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvBeautyMatching, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvCamera, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvCloseCamera, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvGift, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvHangup, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvMic, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvRecharge, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvRecharge1, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvSpeaker, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
            com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvSwitchCamera, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives clicks; each setValue call overwrites it, since one instance
         * is shared across passes.
         */
        private TRTCVideoCallActivity value;
        /**
         * Returns null when given null, so the caller gets no listener instead of one that would
         * dereference a null activity in onClick.
         */
        public OnClickListenerImpl setValue(TRTCVideoCallActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // A single handler serves all twelve views, so the activity's click method must tell
            // them apart by the view it receives.
            this.value.click(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
