/*
 * A stateless no-op callback object; invoking it does nothing and returns Unit.
 */
package com.zentalio.quliaoba

internal object MainActivityPlayAnimation15 : () -> Unit {
    override fun invoke() {}
}
