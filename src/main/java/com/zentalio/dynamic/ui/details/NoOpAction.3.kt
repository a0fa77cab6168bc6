package com.zentalio.dynamic.ui.details

/**
 * Callback that deliberately does nothing, for listeners requiring an action.
 */
internal object NoOpAction : Function0<Unit> {

    override fun invoke() {}
}
