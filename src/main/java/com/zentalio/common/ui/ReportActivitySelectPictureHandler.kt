/*
 * Lets the user add pictures to the report screen after getting the needed runtime permissions,
 * depending on the menu item tapped. A clickType of 1 asks for the camera, takes a photo, turns
 * its Uri into a file path and compresses it. Any other clickType asks for storage access, opens a
 * multi-picture selector and inserts the results into the activity's picture adapter. Both flows
 * first write the requested permission array and a pending explanation dialog into the shared Ref
 * holders, and the creator holds the same holders. Each flow dismisses that dialog when the
 * permission result arrives.
 */
package com.zentalio.common.ui

import android.Manifest
import android.net.Uri
import android.util.Log

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.SelectPictureBean
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.PhotoUtils.PhotoImagePicker
import com.zentalio.common.utils.PhotoUtils.PhotoPickCallback
import com.zentalio.common.utils.PhotoUtils.Uri2Path
import com.zentalio.common.utils.PictureSelectorUtils
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.getComPressionImg
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.tbruyelle.rxpermissions3.RxPermissions

import java.io.File

import kotlin.jvm.internal.Ref

class ReportActivitySelectPictureHandler(
    private val perms: Ref.ObjectRef<Array<String>?>,
    private val permissDialog: Ref.ObjectRef<PermissInfoAlertDialog?>,
    private val activity: ReportActivity
) : Function1<DialogMenuBean, Unit> {
    override fun invoke(it: DialogMenuBean) {

        if (it.clickType == 1) {
            // Stored in the shared holder before the dialog is built, because the dialog check
            // reads it back through perms.element.
            perms.element = arrayOf(Manifest.permission.CAMERA)
            permissDialog.element = PermissionUtils.checkPermissionWithDialog(
                activity, perms.element!!,
                "相机权限:用于拍照和选取图片；"
            )
            // The subscriber gets one Boolean, which is true only when every requested permission
            // is granted; on denial the camera flow does nothing beyond dismissing the dialog.
            RxPermissions(activity).request(
                Manifest.permission.CAMERA
            ).subscribe { b ->
                permissDialog.element?.dismiss()
                if (b) {
                    PhotoImagePicker.getInstance()
                        .startCamera(activity, object : PhotoPickCallback {
                            override fun onCanceled() {
                                Log.d("xx", "取消")

                            }

                            override fun onPickImage(imageUri: Uri?) {
                                // The path of the captured image is converted so it can be handed
                                // to the compressor as a plain file.
                                val file = Uri2Path.convertUriToFilePath(
                                    activity,
                                    imageUri
                                )
                                // The compressed output goes into the same directory as the source
                                // photo, and the result is delivered to the activity through
                                // ReportActivityPickImageCallback.
                                getComPressionImg(
                                    activity,
                                    file, File(file).parent,
                                    ReportActivityPickImageCallback(
                                        activity
                                    )
                                )
                            }
                        })
                }
            }
        } else {
            perms.element = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            permissDialog.element = PermissionUtils.checkPermissionWithDialog(
                activity, perms.element!!,
                "读写权限:用于读写设备的照片及文件； "
            )

            RxPermissions(activity).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe { b ->
                permissDialog.element?.dismiss()
                if (b) {
                    // Other listeners for "getSDPermission" are told that storage access is now
                    // available before the selector opens.
                    LiveEventBus.get<Any>("getSDPermission").post(null)
                    // The requested count fills the remaining slots plus one for the trailing
                    // item, e.g. maxImageCount 9 with 3 adapter items gives 1 + 9 - 3 = 7
                    // pictures.
                    PictureSelectorUtils().selectPic(
                        activity, it.clickType == 1, 0,
                        1 + activity.maxImageCount - activity.mPicAdapter.itemCount,
                        false,
                        true,
                        0,
                        200, 0, it.clickType == 1
                    ) { data ->
                        // New pictures go before the trailing item; that item is dropped once the limit is reached
                        if (activity.mPicAdapter.itemCount == 1) {
                            // Each selected picture becomes a bean of type 2 that holds its
                            // compressed path.
                            val imgBeans = ArrayList<SelectPictureBean>()
                            data.forEach { localMedia ->
                                imgBeans.add(
                                    SelectPictureBean(2, localMedia.compressPath)
                                )
                            }
                            activity.mPicAdapter.addData(
                                0,
                                imgBeans
                            )
                        } else {
                            val imgBeans = ArrayList<SelectPictureBean>()
                            data.forEach { localMedia ->
                                imgBeans.add(
                                    SelectPictureBean(2, localMedia.compressPath)
                                )
                            }
                            // Inserting at itemCount - 1 keeps the trailing item last; with 3
                            // items and 7 picks, the picks land at indices 2 to 8.
                            activity.mPicAdapter.addData(
                                activity.mPicAdapter.itemCount - 1,
                                imgBeans
                            )
                        }

                        // Continuing the example, 3 + 7 = 10 equals 9 + 1, so the item now at
                        // index 9, the trailing one, is removed.
                        if (activity.mPicAdapter.itemCount == activity.maxImageCount + 1) {
                            activity.mPicAdapter.removeAt(activity.maxImageCount)

                        }
                    }
                } else {
                    // This runs when storage access is refused and offers a route to the system
                    // settings.
                    val dialog = OpenPermissionDialog(activity.mContext,
                        if (it.clickType == 1) "选择图片需要读取储存卡、相机权限" else "选择图片需要读取储存卡权限"
                    ) { opt: Int ->
                        when (opt) {
                            // Only option 2 acts, by opening the app's settings screen; any other
                            // option just closes the dialog.
                            2 -> {
                                AppUtil.toSettings(activity.mContext)
                            }
                        }
                    }
                    dialog.show()
                }
            }
        }
    }
}
