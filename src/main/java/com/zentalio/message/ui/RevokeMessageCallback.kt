/*
 * Handles a Retrofit message-recall call. Retrofit calls onResponse for any HTTP response, even an
 * error status, so the message is then marked revoked in the chat provider. Network failures are
 * ignored.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.RevokeMessageBean
import com.zentalio.common.network.MsgRecallBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RevokeMessageCallback(revoke:RevokeMessageBean) : Callback<MsgRecallBean> {
  private val bean = revoke
  override fun onResponse(call: Call<MsgRecallBean>, response: Response<MsgRecallBean>){
      bean.chatProvider.updateMessageRevoked(bean.messageInfo.id)
  }

  override fun onFailure(call: Call<MsgRecallBean>, t: Throwable){

  }
}
