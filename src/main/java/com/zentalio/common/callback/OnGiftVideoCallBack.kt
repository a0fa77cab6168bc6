/*
 * Only view lacks a default, so every call must supply it, as in onAchieve(view = v).
 */
package com.zentalio.common.callback

import android.view.View

/**
 * 自定义的成功结果回调函数
 * 主要是解决默认参数
 */
interface OnGiftVideoCallBack {
    fun onAchieve(strId: String = "", strUrl: String = "", view: View)
}
