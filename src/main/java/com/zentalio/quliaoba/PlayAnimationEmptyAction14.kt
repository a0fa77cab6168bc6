/*
 * A zero-argument function object whose invoke does nothing.
 */
package com.zentalio.quliaoba

/**
 * 播放动画空方法14
 */
internal object PlayAnimationEmptyAction14 : () -> Unit {
    override fun invoke() {
    }
}
