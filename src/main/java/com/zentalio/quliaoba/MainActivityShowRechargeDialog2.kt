/*
 * A no-op callback object; invoking it does nothing and returns Unit.
 */
package com.zentalio.quliaoba

internal object MainActivityShowRechargeDialog2 : () -> Unit {
    override fun invoke() {}
}
