/*
 * Sends the first image from a picker result, with three outcomes. Mutual followers (bothIsFocus
 * 1) send at once. In a type 1 chat between a sex 1 and a sex 2 user, the image is uploaded to
 * Tencent cloud first and ChatUploadCallBack2 sends it. All other cases, such as same-sex users or
 * chat types other than 1, build and send the image message immediately.
 */
package com.zentalio.message.ui

import android.net.Uri

import com.luck.picture.lib.entity.LocalMedia
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud_file.TecentQCloudUtils

import java.io.File

class ChatImagePickHandler2(private val activity: ChatActivity) : (List<LocalMedia>) -> Unit {
    override fun invoke(picturesList: List<LocalMedia>) {
        // An empty list throws here. Only the first picked item is used, and its compressed path
        // is stored on the activity.
        val fiel = picturesList[0]
        activity.mediaUri = fiel.compressPath;

        //互相关注时直接发送图片
        if (activity.bothIsFocus == 1){
            val info = MessageInfoUtil.buildImageMessage(Uri.fromFile(File(activity.mediaUri)), true)
            activity.publicSendMessage(info, false)
        } else {
            //男用户给女用户发图片 - 女用户给男用户发图片
            if(
                (activity.mChatInfo.type == 1 && activity.mySex == 1 && activity.otherSex == 2 && activity.bothIsFocus != 1) ||
                (activity.mChatInfo.type == 1 && activity.mySex == 2 && activity.otherSex == 1 && activity.bothIsFocus != 1)
            ){
                activity.imgWidth = fiel.width;
                activity.imgHeight = fiel.height;
                activity.qiNiuType = 3;
                TecentQCloudUtils.initTencentQCloud(activity).upLoadFile(
                    2,  activity.mediaUri, ChatUploadCallBack2(activity), 1
                );
            } else {
                // This is reached, for example, with mySex 1 and otherSex 1, or when the chat type
                // is not 1.
                val info = MessageInfoUtil.buildImageMessage(Uri.fromFile(File(activity.mediaUri)), true)
                activity.publicSendMessage(info, false)
            }
        }

    }
}
