/*
 * Responds to a picture menu choice: click type 1 requests camera permission and sends the
 * captured photo to compression, while any other type requests storage permission and opens the
 * picture selector, or shows a settings dialog if refused. The permission list and explanatory
 * dialog go into Ref holders shared with the caller, and the dialog is dismissed once the request
 * result arrives.
 */
package com.zentalio.mine.ui.help

import android.Manifest
import android.net.Uri
import android.util.Log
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

class SelectPictureClickHandler(
    private val perms: Ref.ObjectRef<Array<String>>,
    private val permissDialog: Ref.ObjectRef<PermissInfoAlertDialog?>,
    private val activity: FeedbackActivity,
) : (com.zentalio.common.bean.DialogMenuBean) -> Unit {
    override fun invoke(it: DialogMenuBean) {
        if (it.clickType == 1) {
            // Written into the shared holder rather than a local, so the caller's reference sees
            // the same array.
            perms.element =
                arrayOf(
                    Manifest.permission.CAMERA,
                )
            // The returned dialog is kept in the holder so the result callback below can dismiss
            // it whether permission is granted or denied.
            permissDialog.element =
                PermissionUtils.checkPermissionWithDialog(
                    activity,
                    perms.element,
                    "相机权限:用于拍照和选取图片；",
                )
            RxPermissions(activity).request(Manifest.permission.CAMERA)
                .subscribe { b ->
                    permissDialog.element?.dismiss()
                    // If camera permission is denied, nothing further happens; this branch offers
                    // no settings dialog.
                    if (b) {
                        PhotoImagePicker.getInstance().startCamera(
                            activity,
                            object : PhotoPickCallback {
                                override fun onCanceled() {
                                    Log.d("xx", "取消")
                                }

                                // The photo's Uri becomes a file path, and that path plus its
                                // parent directory go to getComPressionImg, which reports back
                                // through CompressCallback.
                                override fun onPickImage(imageUri: Uri?) {
                                    val convertUriToFilePath =
                                        Uri2Path.convertUriToFilePath(activity, imageUri)
                                    getComPressionImg(
                                        activity,
                                        convertUriToFilePath,
                                        File(convertUriToFilePath).parent,
                                        CompressCallback(activity),
                                    )
                                }
                            },
                        )
                    }
                }
        } else {
            perms.element =
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            permissDialog.element =
                PermissionUtils.checkPermissionWithDialog(
                    activity,
                    perms.element,
                    "读写权限:用于读写设备的照片及文件； ",
                )
            // RxPermissions emits a single boolean here, true only when both storage permissions
            // are granted.
            RxPermissions(activity).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
                .subscribe { b ->
                    permissDialog.element?.dismiss()
                    if (b) {
                        // A null String is posted on the getSDPermission event, so any observers
                        // learn that storage access was granted.
                        LiveEventBus.get<String>("getSDPermission").post(null)
                        // The allowed pick count is maxImageCount + 1 - itemCount, because the
                        // trailing add slot counts as an item; with a limit of 3 and only the add
                        // slot present, 3 + 1 - 1 allows 3 picks, which SelectPictureAddHandler
                        // then inserts.
                        PictureSelectorUtils().selectPic(
                            activity,
                            it.clickType == 1,
                            0,
                            activity.maxImageCount.plus(1).minus(activity.mAdapter.itemCount),
                            false,
                            true,
                            0,
                            200,
                            0,
                            it.clickType == 1,
                            SelectPictureAddHandler(activity),
                        )
                    } else {
                        // On refusal, this dialog's listener, SelectPictureSettingsHandler, can
                        // send the user to system settings.
                        val permissionAlertDialog =
                            OpenPermissionDialog(
                                activity.mContext,
                                if (it.clickType == 1) "选择图片需要读取储存卡、相机权限" else "选择图片需要读取储存卡权限",
                                listener = SelectPictureSettingsHandler(
                                    activity,
                                ),
                            )
                        permissionAlertDialog.show()
                    }
                }
        }
    }
}
