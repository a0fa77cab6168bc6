package com.zentalio.common.utils

//支付宝支付成功
const val PAY_SUCC:String="9000"
/**
 * Result status that PayTask returns when the user cancels payment.
 */
const val PAY_NOT:String="6001"

/** Alipay's PayTask result map; resultStatus is PAY_SUCC, PAY_NOT or another code. */
class PayResult(raw: Map<String, String>) {
    val resultStatus: String? = raw["resultStatus"]
}
