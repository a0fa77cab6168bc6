/*
 * Holds one record of a userId with its userIdType, a cvType and cvTime, and a replaceable
 * extParam.
 */
package com.zentalio.common.network

data class VivoDataBean(
    val userIdType: String,
    val userId: String,
    val cvType: String,
    val cvTime:Long,
    var extParam: extParamData
) {
    override fun toString(): String {
        return "VivoDataBean(userIdType=$userIdType, userId=$userId, cvType=$cvType, cvTime=$cvTime, extParam=$extParam)"
    }
}
