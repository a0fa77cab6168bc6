/*
 * A single shared no-op for parameters that need a () -> Unit but no action.
 */
package com.zentalio.home.ui

object EmptyLambda : () -> Unit {
    override fun invoke() {

    }
}
