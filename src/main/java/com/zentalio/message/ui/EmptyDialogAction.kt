/*
 * A single shared function that takes no arguments and does nothing when invoked.
 */
package com.zentalio.message.ui

import kotlin.jvm.internal.Lambda

internal object EmptyDialogAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
