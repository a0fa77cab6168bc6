/*
 * A no-op function object; calling invoke changes no state.
 */
package com.zentalio.quliaoba

/**
 * 播放动画空方法11
 */
internal object PlayAnimationEmptyAction11 : () -> Unit {
    override fun invoke() {
    }
}
