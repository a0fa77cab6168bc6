/*
 * Completes the upload path from ChatImagePickHandler2. A code of 0 casts info and sends it
 * through SendMsg2S. Any other code toasts strValue. Progress is not handled.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.TXCloudRequestInfo
import com.tencent.qcloud_file.OnTXCloudUpLoadCallBack

class ChatUploadCallBack2(private val activity: ChatActivity) : OnTXCloudUpLoadCallBack {
    override fun onAchieve(strValue: String, code: Int, info: Any?) {
        if (code == 0) activity.SendMsg2S(info as TXCloudRequestInfo)
        else activity.showToast(strValue)
    }

    override fun onProgress(value: Long, value2: Long, info: Any?) { }
}
