/*
 * Exposes the seventeen named views of the dialog_guess_dialect layout as final, non-null fields.
 * They include three text-entry fields, play and record controls, a recording overlay group and
 * several labels. Construction takes the located views in one fixed argument order and stores each
 * one. The static factories inflate that layout or bind to an existing view, using the default
 * binding component unless one is given. Only the deprecated overloads talk to ViewDataBinding
 * directly, so the layout id appears in just those three calls.
 */
package com.zentalio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.widget.EditTextField;
import com.zentalio.message.R;

@SuppressWarnings("unchecked")
public abstract class DialogGuessDialectBinding extends ViewDataBinding {
    /**
     * The three entry fields are EditTextField from the common widget package; the implementing
     * class fills etOne, etTwo and etThree from slots 10, 11 and 12.
     */
    @NonNull
    public final EditTextField etOne;
    @NonNull
    public final EditTextField etThree;
    @NonNull
    public final EditTextField etTwo;
    @NonNull
    public final FrameLayout flRecord;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivPlay;
    /**
     * llPlay and llRecord are separate containers, slots 4 and 7, and each holds its own label,
     * tvPlay and tvRecord.
     */
    @NonNull
    public final LinearLayout llPlay;
    @NonNull
    public final LinearLayout llRecord;
    /**
     * mRecordingGroup, mRecordingIcon and mRecordingTips come from consecutive slots 14 to 16 and
     * together make up the recording overlay.
     */
    @NonNull
    public final RelativeLayout mRecordingGroup;
    @NonNull
    public final ImageView mRecordingIcon;
    @NonNull
    public final TextView mRecordingTips;
    @NonNull
    public final TextView tvPlay;
    @NonNull
    public final TextView tvRecord;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTip2;

    /**
     * The parameters are in alphabetical order of field name, not layout order, so the
     * implementing class picks slots out of order, for example etThree from slot 12 before etTwo
     * from slot 11.
     */
    protected DialogGuessDialectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditTextField etOne, EditTextField etThree, EditTextField etTwo, FrameLayout flRecord,
            ImageView ivBg, ImageView ivClose, ImageView ivPlay, LinearLayout llPlay,
            LinearLayout llRecord, RelativeLayout mRecordingGroup, ImageView mRecordingIcon,
            TextView mRecordingTips, TextView tvPlay, TextView tvRecord, TextView tvSend,
            TextView tvTip, TextView tvTip2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etOne = etOne;
        this.etThree = etThree;
        this.etTwo = etTwo;
        this.flRecord = flRecord;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivPlay = ivPlay;
        this.llPlay = llPlay;
        this.llRecord = llRecord;
        this.mRecordingGroup = mRecordingGroup;
        this.mRecordingIcon = mRecordingIcon;
        this.mRecordingTips = mRecordingTips;
        this.tvPlay = tvPlay;
        this.tvRecord = tvRecord;
        this.tvSend = tvSend;
        this.tvTip = tvTip;
        this.tvTip2 = tvTip2;
    }

    @NonNull
    public static DialogGuessDialectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGuessDialectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The caller's root and attachToRoot decide whether the dialog tree is attached right away
        // or only sized against root.
        return ViewDataBinding.<DialogGuessDialectBinding>inflateInternal(inflater, R.layout.dialog_guess_dialect, root, attachToRoot, component);
    }
    @NonNull
    public static DialogGuessDialectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGuessDialectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Gives a parentless, unattached tree, which suits setting the content of a dialog.
        return ViewDataBinding.<DialogGuessDialectBinding>inflateInternal(inflater, R.layout.dialog_guess_dialect, null, false, component);
    }
    public static DialogGuessDialectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogGuessDialectBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding found for the view is cast to this type; the layout id passed along keeps
        // the lookup tied to dialog_guess_dialect.
        return (DialogGuessDialectBinding)bind(component, view, R.layout.dialog_guess_dialect);
    }
}
