/*
 * A no-op function object; invoking it returns Unit immediately.
 */
package com.zentalio.quliaoba

/**
 * 播放动画空方法13
 */
internal object PlayAnimationEmptyAction13 : () -> Unit {
    override fun invoke() {
    }
}
