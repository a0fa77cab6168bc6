/*
 * A shared Int callback that ignores its argument, for callers that require a listener.
 */
package com.zentalio.message.ui

object ChatClickCallback : Function1<Int,Unit> {
    override fun invoke(p1: Int) {
        // 不处理回调结果
    }
}
