/*
 * Sends a one-off risk warning into a chat by posting a custom tip message to the IM server's
 * send-message API, from the logged-in user to otherID. The tip text embeds the app name from
 * resources. Gson serialises the tip to JSON, which becomes the message content.
 */
package com.zentalio.common.utils

import com.google.gson.Gson
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.bean.IMSendMsgBean
import com.zentalio.common.helper.chatTip.CustomChatTipMessage
import com.zentalio.common.network.WebClient
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.IMSendMsgParams
import com.zentalio.common.params.MsgBody
import com.zentalio.common.params.MsgContent
import com.zentalio.common.support.loginInfo

import java.util.Random

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object IMUtils {
    fun sendPhoneAlertTips(otherID : String) {
        val tipMessage = CustomChatTipMessage()
        val strAppName = ModuleApplication.instance.resources.getString(R.string.app_name)
        tipMessage.chatTip = "风险提示：贸然添加联系方式可能存在风险，请注意防范。在${strAppName}聊天，安全有保障。《${strAppName}防诈骗指南》"
        tipMessage.type = "8"
        // With no WebClient instance nothing is sent. The request is queued, and both callbacks
        // ignore the result, so failures go unseen.
        val apiService = WebClient.getInstance() ?: return
        // nextInt(99999999) draws a value from 0 to 99999998 for each send.
        apiService.sendmsg("https://console.tim.qq.com/v4/openim/sendmsg${NetWorkConstants.IM_API_SUFFIX}", IMSendMsgParams(otherID,loginInfo.userId.toString(),"", arrayListOf(MsgBody(MsgContent(Gson().toJson(tipMessage), "","",""), "TIMCustomElem")),Random().nextInt(99999999),2))?.enqueue(
            object : Callback<IMSendMsgBean> {
                override fun onResponse(
                    call: Call<IMSendMsgBean>,
                    response: Response<IMSendMsgBean>
                ) {

                }

                override fun onFailure(call: Call<IMSendMsgBean>, t: Throwable) {

                }
            }
        )
    }
}
