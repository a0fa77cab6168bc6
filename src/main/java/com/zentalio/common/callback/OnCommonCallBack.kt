/*
 * Defaults apply at the call site, so onAchieve(type = 2) passes empty strId and strUrl.
 */
package com.zentalio.common.callback

/**
 * 自定义的成功结果回调函数
 * 主要是解决默认参数
 */
interface OnCommonCallBack {
    fun onAchieve(strId: String = "", strUrl: String = "", type: Int = 0)
}
