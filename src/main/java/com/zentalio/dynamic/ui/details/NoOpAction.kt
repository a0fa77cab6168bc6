/*
 * A no-argument callback that has no effect when invoked.
 */
package com.zentalio.dynamic.ui.details

/** 空操作回调 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
