/*
 * Parameters of userId, confId and payType, on top of BaseParams.
 */
package com.zentalio.common.params

data class WalletCreateOrderParams(val userId: Int, val confId: Int, val payType: Int) : BaseParams()
