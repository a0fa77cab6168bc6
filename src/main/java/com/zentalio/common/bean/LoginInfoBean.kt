/*
 * Carries one user's login profile, token and account flags as a single data object.
 */
package com.zentalio.common.bean

/**
 * Every field has a default, so a no-argument instance is possible; only imLoginSign is nullable,
 * and val fields such as userId and token cannot be reassigned.
 */
data class LoginInfoBean(
    val userId : Int = 0,
    var nickName : String = "",
    val realName : String = "",
    var mobile : String = "",
    var headPortrait : String = "",
    var sex : Int = 0,     //0 男  1女
    var goldBalance : Double = 0.0,
    var province : String = "",
    var city : String = "",
    var area : String = "",
    val address : String = "",
    val token : String = "",
    val birthdate : String = "",
    var status : Int = 0,   // 1未认证  2已认证
    val invitationCode : String = "",
    val imLoginSign: String? = "",
    val isNewUser : Int = 0,  //是否为新用户1:是 0:否
    var isFirst : Int = 0 ,           //是否完成了必做任务 1:是 0:否
    var lvMember : Int = 0
)
