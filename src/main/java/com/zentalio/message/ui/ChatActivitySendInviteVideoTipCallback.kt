/*
 * Retrofit callback for the video-invite tip. Any HTTP response, even an error status, shows the
 * 已发送邀请 toast, while onFailure shows nothing.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.IMSendMsgBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 邀请视频
 */
class ChatActivitySendInviteVideoTipCallback(private val activity: ChatActivity) :
    Callback<IMSendMsgBean> {

    override fun onResponse(call: Call<IMSendMsgBean>, response: Response<IMSendMsgBean>) {
        activity.showToast("已发送邀请")
    }

    override fun onFailure(call: Call<IMSendMsgBean>, t: Throwable) {
    }
}
