package com.zentalio.common.utils

import android.widget.TextView
import com.tencent.qcloud.tim.uikit.component.face.FaceManager

/** Shows post or comment text with its emoji codes drawn as images. */
fun TextView.setMessage(content: String?) {
    FaceManager.handlerEmojiText(this, content ?: "", false)
}
