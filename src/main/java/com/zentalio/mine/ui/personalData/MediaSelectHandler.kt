/*
 * Takes the compressed path of the first picked media item as an imageType 1 image and hands it to
 * the activity's dealImgData.
 */
package com.zentalio.mine.ui.personalData

import com.luck.picture.lib.entity.LocalMedia

class MediaSelectHandler(private val activity: PersonalDataActivity) : (MutableList<LocalMedia>) -> Unit {
    override fun invoke(it: MutableList<LocalMedia>) {
        activity.imageType = 1
        activity.imagePath = it[0].compressPath
        activity.dealImgData()
    }
}
