/*
 * Handles the photo-source menu choice. A clickType of 1 requests camera permission and captures a
 * photo; any other value requests storage permissions and opens the gallery picker. Both branches
 * first show a rationale dialog, store it in permissDialog, and dismiss it once RxPermissions
 * reports the result. The Ref holders are shared objects, so anyone holding the same Ref sees the
 * list and dialog set here.
 */
package com.zentalio.mine.ui.personalData

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.PhotoUtils.PhotoImagePicker
import com.zentalio.common.utils.PhotoUtils.PhotoPickCallback
import com.zentalio.common.utils.PhotoUtils.Uri2Path
import com.zentalio.common.utils.PictureSelectorUtils
import com.zentalio.common.utils.getComPressionImg
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.tbruyelle.rxpermissions3.RxPermissions

import java.io.File

import kotlin.jvm.internal.Ref

class PersonalDataPickMenuHandler(private val perms:Ref.ObjectRef<Array<String>>,private val permissDialog:Ref.ObjectRef<PermissInfoAlertDialog?>,private val activity:PersonalDataActivity):(DialogMenuBean)->Unit{
    override fun invoke(it:DialogMenuBean) {
        if (it.clickType == 1) {
            perms.element = arrayOf("android.permission.CAMERA")
            permissDialog.element = PermissionUtils.checkPermissionWithDialog(
                (activity as Context), perms.element, "相机权限:用于拍照和选取图片；"
            )
            val rxPermissions: RxPermissions = RxPermissions((activity as FragmentActivity))
            // RxPermissions emits true only when the permission is granted. On false, the camera
            // branch closes the dialog and does nothing more.
            rxPermissions.request("android.permission.CAMERA").subscribe { v: Boolean ->
                permissDialog.element?.dismiss()
                if (v) {
                    PhotoImagePicker.getInstance()
                        .startCamera((activity as Activity), object : PhotoPickCallback {
                            override fun onCanceled() {
                                Log.d("xx", "取消")
                            }

                            override fun onPickImage(imageUri: Uri?) {
                                val imagePath = Uri2Path.convertUriToFilePath(
                                    activity as Context,
                                    imageUri
                                )
                                // The captured image's own folder is passed as the output
                                // directory for compression, and the result goes to
                                // PictureSelectCallback.
                                getComPressionImg((activity as Context), imagePath, File(imagePath).parent,PictureSelectCallback(activity))
                            }
                        })
                }
            }
        } else {
            perms.element = arrayOf(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            permissDialog.element = PermissionUtils.checkPermissionWithDialog(
                (activity as Context), perms.element,
                "存储权限:用于读写设备的照片及文件；"
            )
            val rxPermissions: RxPermissions = RxPermissions((activity as FragmentActivity))
            // Requesting both storage permissions together yields a single true only when both are
            // granted.
            rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe { v: Boolean ->
                    permissDialog.element?.dismiss()
                    if (v) {
                        // Posts a null payload on the "getSDPermission" channel before the picker
                        // opens.
                        LiveEventBus.get<Any>("getSDPermission").post(null)
                        // The fourth argument is the number of free slots. For example, with
                        // maxImageCount 9 and four adapter items (three pictures plus the add
                        // item), 9+1-4 gives 6.
                        PictureSelectorUtils().selectPic(
                            activity, it.clickType==1,
                            0, activity.maxImageCount+1-activity.mAdapter.itemCount,
                            false, true, 0, 200, 0,
                            it.clickType==1, PersonalDataPictureSelected(activity)
                        );
                    } else {
                        // On denial, shows a dialog whose button callback is
                        // PersonalDataOpenSettings.
                        OpenPermissionDialog(
                            activity.mContext, if (it.clickType == 1) "选择图片需要读取储存卡、相机权限" else "选择图片需要读取储存卡权限",
                            "去开启",PersonalDataOpenSettings(activity)
                        ).show()
                    }
                }
        }
    }
}
