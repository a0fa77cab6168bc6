/*
 * After a UIKit operation succeeds, it posts a tip into the current chat under the logged-in
 * user's id. The tip says each message costs the bean's gold amount, formatted by showMoney, and
 * that VIP gives half price on private messages. Errors are ignored.
 */
package com.zentalio.message.ui

import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.showMoney
import com.zentalio.message.bean.ChatBeforeSendMsgFeeBean
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

class SendFeeTipCallback1(ca:ChatActivity,bean:ChatBeforeSendMsgFeeBean) : IUIKitCallBack{
  private val activity:ChatActivity = ca
  private val bean:ChatBeforeSendMsgFeeBean = bean

  override fun onError(module: String, errCode: Int, errMsg: String) {

  }

  override fun onSuccess(data: Any){
      activity.sendChatTip(
          "对方设置每条消息需消耗" + showMoney(bean.gold.toString()) + "金币，开通VIP私信五折",
          activity.mChatInfo.id,
          loginInfo.userId.toString()
      )
  }
}
