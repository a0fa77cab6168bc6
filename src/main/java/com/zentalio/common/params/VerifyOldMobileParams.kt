/*
 * Parameters of mobile, type and code, on top of BaseParams.
 */
package com.zentalio.common.params

data class VerifyOldMobileParams(val mobile: String, val type: Int, val code: String) : BaseParams()
