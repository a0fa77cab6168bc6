/*
 * A Retrofit callback for IMSendMsgBean calls whose response and failure handlers are both empty,
 * so errors pass unnoticed.
 */
package com.zentalio.quliaoba

import com.zentalio.common.bean.IMSendMsgBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivitySendPhoneAlertTips1 : Callback<IMSendMsgBean> {
    override fun onResponse(call: Call<IMSendMsgBean>, response: Response<IMSendMsgBean>) {}

    override fun onFailure(call: Call<IMSendMsgBean>, t: Throwable) {}
}
