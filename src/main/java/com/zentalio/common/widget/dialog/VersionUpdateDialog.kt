/*
 * Shows a version update prompt that the user cannot cancel, with the new version's label and
 * notes. It starts the update only while storage read and write permission is held. The update
 * button either switches the dialog into progress mode and hands the VersionBean to listener, or
 * asks for permission through EasyPermissions. The rationale callbacks then either make the same
 * switch or offer the system settings page. Afterwards the caller drives the bar through
 * setProgress, which posts each update to the main thread.
 */
package com.zentalio.common.widget.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.zentalio.common.R
import com.zentalio.common.bean.VersionBean
import com.zentalio.common.databinding.DialogVersionUpdateBinding
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.singleclick.onSingleClick

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class VersionUpdateDialog(
    mContext: Activity,
    val versionBean: VersionBean,
    val listener: (versionBean: VersionBean) -> Unit,
    val cancelListener: () -> Unit,
) :
    Dialog(mContext, R.style.StDialog), EasyPermissions.RationaleCallbacks {
    /**
     * Set in initViews from the init block, so it is already non-null when any click handler or
     * setProgress runs.
     */
    private var mBinding: DialogVersionUpdateBinding? = null

    /**
     * Kept as the Activity because PermissionRequest.Builder and the settings dialog take it,
     * while the Dialog's own context is wrapped in the dialog theme.
     */
    private var mctx: Activity = mContext

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_version_update, null, false
        )
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        // With back press and outside taps disabled, the close icon is the only path in this class
        // that dismisses the dialog, and it reports the cancel through cancelListener first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.apply {
            tvVersion.text = "发现新版本 ${versionBean.version}"
            tvContent.text = versionBean.updateContext.toString()
            // A forced update cannot be closed
            ivClose.visibility = if (versionBean.isForceUpdate==1) View.GONE else View.VISIBLE
            ivClose.onSingleClick {
                cancelListener.invoke()
                dismiss()
            }
            tvUpdate.onSingleClick {
                //检查权限
                val ss = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                // When granted, the button is hidden before listener starts the update, so it
                // cannot be tapped a second time. When not granted, nothing changes on screen and
                // the request carries code 1001 to the result callbacks.
                if (EasyPermissions.hasPermissions(mctx, *ss)) {
                    tvUpdate.visibility = View.GONE
                    flProgress.visibility = View.VISIBLE
                    listener.invoke(versionBean)
                } else {
                    EasyPermissions.requestPermissions(
                        PermissionRequest.Builder(mctx, 1001, *ss)
                            .setRationale("更新过程需要用到内存读写权限")
                            .setPositiveButtonText("去授权")
                            .setNegativeButtonText("取消")
                            .build()
                    )
                }
            }
        }
    }

    /**
     * Launches on the main dispatcher so a download running on a worker thread can report
     * progress; a value of 37 sets the bar to 37 and the label to "37%".
     */
    @SuppressLint("SetTextI18n")
    fun setProgress(value: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            mBinding?.apply {
                progress.setProgress(value)
                tvProgress.text = "$value%"
            }
        }
    }

    /**
     * Makes the same switch from the update button to the progress frame as the granted branch of
     * the update click, then passes versionBean to listener.
     */
    override fun onRationaleAccepted(requestCode: Int) {
        mBinding?.apply {
            tvUpdate.visibility = View.GONE
            flProgress.visibility = View.VISIBLE
            listener.invoke(versionBean)
        }
    }

    override fun onRationaleDenied(requestCode: Int) {
        // The settings screen opens only when the permission dialog's callback reports 2; any
        // other value leaves the update unstarted and the update button still showing.
        OpenPermissionDialog(mctx, "版本更新需要读取储存卡权限"){
            if (it==2) {
                AppUtil.toSettings(mctx)
            }
        }.show()
    }
}
