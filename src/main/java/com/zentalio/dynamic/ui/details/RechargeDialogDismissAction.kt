/*
 * A no-argument callback that does nothing when invoked.
 */
package com.zentalio.dynamic.ui.details

internal object  RechargeDialogDismissAction : Function0<Unit> {
    override fun invoke() {

    }
}
