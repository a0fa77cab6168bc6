/*
 * Opens the picture selector when a dialog menu item is clicked; on selection it stores the first
 * item's compressed path on the activity and uploads it through the view model.
 */
package com.zentalio.quliaoba

import com.luck.picture.lib.entity.LocalMedia
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.UploadType
import com.zentalio.common.utils.PictureSelectorUtils

class PictureMenuClickHandler(private val activity: MainActivity) :
    (DialogMenuBean) -> Unit {
    override fun invoke(it: DialogMenuBean) {
        val pictureSelectorUtils = PictureSelectorUtils()
        // The only argument taken from the menu item is whether clickType equals 1; all the other
        // arguments are fixed values.
        pictureSelectorUtils.selectPic(
            activity,
            it.clickType == 1,
            0,
            1,
            true,
            true,
            0,
            200,
            0,
            false
        ) { selectList: List<LocalMedia> ->
            selectList[0].compressPath.let {
                // The callback reads index 0, so it needs at least one selected item; the path is
                // stored first and the upload then reads it back from imagePath.
                activity.imagePath = it
                activity.mViewModel.uploadImage2(activity,activity.imagePath, UploadType.TYPE_0, true, 3)
            }
        }
    }
}
