/*
 * Deletes a picture from the activity's adapter when the confirm result is 2. If no imageType 3
 * add placeholder is left, one is restored. imageResources is then rebuilt from the remaining
 * items whose paths start with IMAGE_HTTP, and the joined string is sent as the ninth argument of
 * a user-detail update.
 */
package com.zentalio.mine.ui.personalData

import com.zentalio.common.bean.SelectPictureBean
import com.zentalio.common.network.config.NetWorkConstants

class PictureDeleteHandler(
    private val activity: PersonalDataActivity,
    private val position: Int,
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        if (id == 2) {
            activity.mAdapter.removeAt(position)
            activity.haveAddPic = false
            for (bean in activity.mAdapter.data) {
                if (bean.imageType.toInt() == 3) {
                    activity.haveAddPic = true
                }
            }
            // Re-add the "add picture" placeholder if it is gone
            if (!activity.haveAddPic) {
                activity.mAdapter.addData(SelectPictureBean(3))
            }

            // Join uploaded image URLs with "|"
            activity.imageResources = StringBuilder()
            for (bean in activity.mAdapter.data) {
                if (bean.imageType.toInt() != 3
                    && bean.imagePath.startsWith(
                        NetWorkConstants.IMAGE_HTTP
                    )
                ) {
                    activity.imageResources.append(bean.imagePath + "|")
                }
            }
            if (activity.imageResources.isNotEmpty()) {
                // Removes the trailing separator, so paths a and b end up as "a|b".
                activity.imageResources =
                    activity.imageResources.deleteCharAt(activity.imageResources.length - 1)
            }

            activity.mViewModel.requestUpdateUserDetail(
                null, null, null, null, null, null, null, null,
                activity.imageResources.toString(), null, null, null, null, false
            )
        }
    }
}
