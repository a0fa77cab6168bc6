/*
 * A no-op zero-argument function object; invoking it does nothing.
 */
package com.zentalio.quliaoba

/**
 * 播放动画空方法
 */
internal object PlayAnimationEmptyAction1 : () -> Unit {
    override fun invoke() {
    }
}
