/*
 * Single-method callback whose three parameters all have defaults, so callers may omit any of
 * them.
 */
package com.zentalio.message.widget.myBubbleView

interface OnCommonCallBack {
    fun onAchieve(strId: String = "", strUrl: String = "", type: Int = 0)
}
