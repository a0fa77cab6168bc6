/*
 * Binds the video showcase list. Each row gets a cover frame extracted on an IO coroutine and set
 * on the main thread, along with the poster's avatar, online badge, name, per-minute price and a
 * video-call button. Every field except the cover is set synchronously, and the button's state
 * comes from comparing the row's userId with the current user's.
 */
package com.zentalio.dynamic.ui.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.VideoShowBean
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.loadImage
import com.zentalio.dynamic.R
import com.tencent.rtmp.TXVodPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoShowAdapter (data: MutableList<VideoShowBean>?): BaseQuickAdapter<VideoShowBean, BaseViewHolder>(R.layout.item_video_show, data) {
    var mTXVodPlayer : TXVodPlayer? = null
    override fun convert(holder: BaseViewHolder, item: VideoShowBean) {
        // 启动协程
        CoroutineScope(Dispatchers.IO).launch {
            val videoUrl: String = item.videoUrl
            val bitmap: Bitmap? = getVideoFrameFromUrl(videoUrl)

            // After a failed extraction the bitmap is null, and setting it clears the cover image.
            withContext(Dispatchers.Main) {
                holder.getView<ImageView>(R.id.ivCover).setImageBitmap(bitmap)
            }
        }
        val view : ImageView= holder.getView(R.id.img_head_itemvs)
        loadImage(context,view,item.headPortrait,R.drawable.ic_head_default)
        // The badge is hidden only when isOnLine is 0, and any other value shows it.
        holder.setGone(R.id.img_online_itemvs,item.isOnLine==0)
        // The pronoun in the call label depends only on whether the viewer's own sex field equals
        // 1.
        holder.setText(R.id.tv_name_itemvs,item.nickName)
            .setText(R.id.tv_price_itemvs,"${item.videoPrice}金币/分钟")
            .setText(R.id.tv_videocall_itemvs,"与${if (myInfo.sex == 1) "她" else "他"}视频")
        val view4 = holder.getView<TextView>(R.id.tv_videocall_itemvs)
        // Both branches set clickability, colour and visibility, so a recycled holder never keeps
        // the previous row's button state. On the user's own video the button is INVISIBLE, so it
        // still takes up its space.
        if (myInfo.userId == item.userId){
            view4.isClickable  = false
            view4.setBackgroundColor(Color.parseColor("#999999"))
            view4.visibility = View.INVISIBLE
        }else{
            view4.isClickable  = true
            view4.setBackgroundColor(Color.parseColor("#FF5E79"))
            view4.visibility = View.VISIBLE
        }
    }
    // 从视频地址获取首帧图片
    private fun getVideoFrameFromUrl(videoUrl: String): Bitmap? {
        // getFrameAtTime at time 0 with OPTION_CLOSEST_SYNC returns the sync frame nearest the
        // start. Any exception yields null, and the finally block releases the retriever on every
        // path.
        val retriever = MediaMetadataRetriever()

        try {
            // 设置视频路径
            retriever.setDataSource(videoUrl, HashMap<String, String>())

            // 获取第一帧缩略图
            val bitmap: Bitmap? = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)

            // 返回获取到的 Bitmap
            return bitmap
        } catch (e: Exception) {
            // 处理异常
            e.printStackTrace()
        } finally {
            // 释放资源
            retriever.release()
        }

        // 未能获取 Bitmap 时返回 null
        return null
    }
}
