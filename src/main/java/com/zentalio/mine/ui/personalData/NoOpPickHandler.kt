/*
 * Accepts an integer pick type and ignores it entirely.
 */
package com.zentalio.mine.ui.personalData

internal object NoOpPickHandler : (Int) -> Unit {
    override fun invoke(type: Int) {}
}
