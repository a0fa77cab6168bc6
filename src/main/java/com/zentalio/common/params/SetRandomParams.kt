/*
 * Mutable request fields; version and tenantId fall back to defaults when omitted.
 */
package com.zentalio.common.params

data class SetRandomParams(
    var userId: Int, //用户ID
    var isPush: Int, //是否推送
    var frequency: Int,
    var version: Int = 302,
    var tenantId: String = "00000000"
) : BaseParams()
