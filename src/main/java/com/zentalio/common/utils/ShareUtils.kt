/*
 * Builds Umeng share content and starts a share to one chosen platform through ShareAction. One
 * overload wraps a link in UMWeb with a title, a description and a thumbnail taken from an image
 * URL; the other shares a Bitmap directly as a UMImage. Each call builds a new listener whose
 * callbacks are all empty, so the caller learns nothing about start, success, error or cancel.
 */
package com.zentalio.common.utils

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ShareUtils {
    companion object {
        fun toShare(
            activity: AppCompatActivity,
            platform: SHARE_MEDIA,
            shareUrl: String,
            imageUrl: String,
            title: String,
            description: String
        ) {
            val umWeb = UMWeb(shareUrl)
            umWeb.title = title
            // The thumbnail is built from the URL string with the activity as context.
            val umImage = UMImage(activity, imageUrl)
            umWeb.setThumb(umImage)
            umWeb.description = description
            val shareListener: UMShareListener = object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA) {}
                override fun onResult(share_media: SHARE_MEDIA) {}
                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {

                }

                override fun onCancel(share_media: SHARE_MEDIA) {}
            }
            // The chain sets the target platform, attaches the media and the listener, then
            // share() starts the share for that single platform.
            ShareAction(activity).setPlatform(platform).withMedia(umWeb)
                .setCallback(shareListener).share()
        }

        fun toShare(
            activity: AppCompatActivity,
            platform: SHARE_MEDIA,
            bitmap: Bitmap
        ) {
            // The bitmap itself is the shared media, so no title, description or link is attached.
            val umImage = UMImage(activity, bitmap)
            val shareListener: UMShareListener = object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA) {}
                override fun onResult(share_media: SHARE_MEDIA) {}
                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {

                }

                override fun onCancel(share_media: SHARE_MEDIA) {}
            }
            ShareAction(activity).setPlatform(platform).withMedia(umImage)
                .setCallback(shareListener).share()
        }
    }
}
