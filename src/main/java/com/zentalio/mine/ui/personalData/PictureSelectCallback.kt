/*
 * Inserts an uploaded image URL into the activity's adapter ahead of the trailing item, then sets
 * imageType 2 and calls dealImgData.
 */
package com.zentalio.mine.ui.personalData

import com.zentalio.common.bean.SelectPictureBean
import com.zentalio.common.callback.OnCommonCallBack

class PictureSelectCallback(private val activity: PersonalDataActivity) : OnCommonCallBack {
    override fun onAchieve(strId: String, strUrl: String, type: Int) {
        // With a single item in the adapter, the picture goes in as type 1 at index 0; otherwise
        // it goes in as type 2 just before the last item.
        if (activity.mAdapter.itemCount == 1) {
            activity.mAdapter.addData(0, ArrayList<SelectPictureBean>().also {
                it.add(
                    SelectPictureBean(1, strUrl)
                )
            })
        } else {
            activity.mAdapter.addData(activity.mAdapter.itemCount - 1, ArrayList<SelectPictureBean>().also {
                it.add(
                    SelectPictureBean(2, strUrl)
                )
            })
        }

        // Drop the trailing "add" item once the limit is reached
        if (activity.mAdapter.itemCount == activity.maxImageCount + 1) {
            // With maxImageCount 9, reaching ten items removes index 9, which is the last item.
            activity.mAdapter.removeAt(activity.maxImageCount)
        }

        activity.imageType = 2
        activity.dealImgData()
    }
}
