/*
 * Uses the same default scheme with a Long, so onAchieve(value = 5L) sends empty strings.
 */
package com.zentalio.common.callback

/**
 * 自定义的成功结果回调函数
 * 主要是解决默认参数
 */
interface OnCommonCallBack2 {
    fun onAchieve(strId: String = "", strUrl: String = "", value: Long = 0)
}
