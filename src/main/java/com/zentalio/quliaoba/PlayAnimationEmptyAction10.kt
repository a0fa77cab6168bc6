/*
 * A zero-argument function object whose invoke has no effect.
 */
package com.zentalio.quliaoba

/**
 * 播放动画空方法10
 */
internal object PlayAnimationEmptyAction10 : () -> Unit {
    override fun invoke() {
    }
}
