/*
 * Accepts an integer dialog result and does nothing with it.
 */
package com.zentalio.mine.ui.personalData

internal object NoOpDialogHandler : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
