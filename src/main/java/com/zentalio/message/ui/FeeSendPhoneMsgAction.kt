/*
 * Requests a paid phone message for the current chat id through the activity's view model.
 */
package com.zentalio.message.ui

private class FeeSendPhoneMsgAction(ca:ChatActivity) : (String) -> Unit {
  private val activity = ca

  override fun invoke(msg: String) {
      activity.mViewModel.requestFeeSendPhoneMsg(activity.mChatInfo.id.toInt(), msg)
  }
}
