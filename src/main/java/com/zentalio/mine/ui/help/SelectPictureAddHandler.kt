/*
 * Inserts newly picked images into the feedback adapter ahead of its trailing add slot, each as a
 * SelectPictureBean of type 2 with its compressed path, then drops that slot once the image limit
 * is reached.
 */
package com.zentalio.mine.ui.help

import com.luck.picture.lib.entity.LocalMedia
import com.zentalio.common.bean.SelectPictureBean

class SelectPictureAddHandler(
    private val activity: FeedbackActivity,
) : (List<com.luck.picture.lib.entity.LocalMedia>) -> Unit {
    override fun invoke(it: List<LocalMedia>) {
        if (activity.mAdapter.itemCount == 1) {
            val obtainMultipleResult: MutableList<SelectPictureBean> = arrayListOf()
            it.forEach { item ->
                obtainMultipleResult.add(
                    SelectPictureBean(
                        2,
                        item.compressPath,
                    ),
                )
            }
            activity.mAdapter.addData(0, obtainMultipleResult)
        } else {
            val obtainMultipleResult: MutableList<SelectPictureBean> = arrayListOf()
            it.forEach { item ->
                obtainMultipleResult.add(
                    SelectPictureBean(
                        2,
                        item.compressPath,
                    ),
                )
            }
            // Index itemCount - 1 is where the add slot sits, so inserting there keeps the slot
            // last.
            activity.mAdapter.addData(activity.mAdapter.itemCount - 1, obtainMultipleResult)
        }

        // Drop the trailing add slot once the image limit is reached
        if (activity.mAdapter.itemCount == activity.maxImageCount + 1) {
            // Example: with maxImageCount 3, two images and the add slot, one new pick is inserted
            // at index 2, itemCount becomes 4, so index 3, the add slot, is removed.
            activity.mAdapter.removeAt(activity.maxImageCount)
        }
    }
}
