/*
 * Retrofit callback for sending the invite-gift tip. Both onResponse and onFailure are empty, so
 * the outcome changes nothing on screen.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.IMSendMsgBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 回调
 */
class ChatActivitySendInviteGiftTipCallback : Callback<IMSendMsgBean> {

    override fun onResponse(call: Call<IMSendMsgBean>, response: Response<IMSendMsgBean>) {
    }

    override fun onFailure(call: Call<IMSendMsgBean>, t: Throwable) {
    }
}
