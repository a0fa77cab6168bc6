/*
 * A no-argument function object that does nothing when it is invoked.
 */
package com.zentalio.message.ui

private object InitViewModelNoOp10 : () -> Unit {
    override fun invoke() {
    }
}
