package com.zentalio.message.ui

import android.view.View

import com.zentalio.common.callback.OnGiftVideoCallBack

/** 礼物接口 **/
class ChatGiftVideoCallBack() : OnGiftVideoCallBack {
    //接口回调，不做处理
    override fun onAchieve(strId: String, strUrl: String, view: View) {
    }
}
