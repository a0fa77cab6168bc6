/*
 * A shared callback that does nothing, for places that need a no-argument action.
 */
package com.zentalio.dynamic.ui.details

internal object InitViewModelNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
