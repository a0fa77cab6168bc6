/*
 * Holds one mutable payAmount string, which defaults to "0.0".
 */
package com.zentalio.common.network

data class extParamData
    (
    var payAmount: String = "0.0"
){
    override fun toString(): String {
        return "extParamData(payAmount='$payAmount')"
    }
}
