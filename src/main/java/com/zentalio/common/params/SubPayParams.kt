/*
 * Holds five required mutable fields, including a Double amount and a merchant order number, as
 * one BaseParams value.
 */
package com.zentalio.common.params

data class SubPayParams(
    var userId: Int ,
    var amt: Double ,
    var buyType: Int ,
    var merchantOrderNo: String ,
    var payType: Int
) : BaseParams()
