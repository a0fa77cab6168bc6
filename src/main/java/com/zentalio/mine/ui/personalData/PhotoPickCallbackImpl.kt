/*
 * Turns a picked image Uri into a file path, compresses that file, and when compression reports
 * back, stores the resulting URL on the activity as an imageType 1 image. It then calls
 * dealImgData, the same path MediaSelectHandler takes.
 */
package com.zentalio.mine.ui.personalData

import android.net.Uri
import android.util.Log
import com.zentalio.common.callback.OnCommonCallBack
import com.zentalio.common.utils.PhotoUtils.PhotoPickCallback
import com.zentalio.common.utils.PhotoUtils.Uri2Path
import com.zentalio.common.utils.getComPressionImg
import java.io.File

class PhotoPickCallbackImpl(private val activity: PersonalDataActivity) : PhotoPickCallback {
    override fun onPickImage(imageUri: Uri?) {
        var imgPathResult= Uri2Path.convertUriToFilePath(activity, imageUri)
        // Compress into the source image's own directory
        getComPressionImg(activity, imgPathResult, File(imgPathResult).parent ?: "",object : OnCommonCallBack {
            override fun onAchieve(strId: String, strUrl: String, type: Int) {
                // The URL from the compression callback replaces the original file path as
                // imagePath.
                activity.imageType=1
                activity.imagePath=strUrl
                activity.dealImgData()
            }
        })

    }

    override fun onCanceled() {
        // Cancelling only logs, leaving the activity's image state as it was.
        Log.d("xx", "取消")
    }
}
