package com.zentalio.dynamic.ui.details

/**
 * Callback that does nothing, for places that require a () -> Unit.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
