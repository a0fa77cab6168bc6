/*
 * A zero-argument function object with an empty invoke body.
 */
package com.zentalio.quliaoba

/**
 * 播放动画空方法12
 */
internal object PlayAnimationEmptyAction12 : () -> Unit {
    override fun invoke() {
    }
}
