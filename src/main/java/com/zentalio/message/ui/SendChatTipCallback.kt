/*
 * Retrofit callback for IMSendMsgBean requests whose success and failure handlers are both empty,
 * so results are discarded.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.IMSendMsgBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendChatTipCallback : Callback<IMSendMsgBean> {
    override fun onFailure(call: Call<IMSendMsgBean>, t: Throwable) {
    }

    override fun onResponse(call: Call<IMSendMsgBean>, response: Response<IMSendMsgBean>) {
    }

}
