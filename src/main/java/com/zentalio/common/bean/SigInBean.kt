/*
 * One user's sign-in record with counts, level and timestamps kept as strings.
 */
package com.zentalio.common.bean

data class SigInBean(
    val id: Int,
    val userId: Int,
    val nickName: String,
    val mobile: String,
    val singInDay: Int,
    val type: Int,
    val name: String,
    val num: Int,
    val lv: Int,
    var status: Int,
    val signInTime: String,
    val createTime: String,
    val remark: String,
    val updateTime: String
)
