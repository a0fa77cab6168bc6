/*
 * Holds one punishment record: ban time and explanation, audit and creation times, status, and
 * user ids.
 */
package com.zentalio.common.bean

data class PunishBean(
    val AuditTime: String,
    val BanExplain: String,
    val BanTime: String,
    val CreateTime: String,
    val Id: Int,
    val IsViolate: Int,
    val Mobile: Any,
    val NickName: Any,
    val Remark: String,
    val Status: Int,
    val UserId: Int
)
