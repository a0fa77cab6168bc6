package com.zentalio.quliaoba

/**
 * Function object with an empty invoke body; calling it does nothing.
 */
object TeenDialogDismissHandler : () -> Unit {
    override fun invoke() {
    }
}
