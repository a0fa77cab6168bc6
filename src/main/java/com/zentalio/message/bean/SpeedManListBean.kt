/*
 * Holds one record whose every property is a mutable string, with an empty string when no value is
 * supplied.
 */
package com.zentalio.message.bean

/**
 * Because all properties have defaults, the class can be built with no arguments, and unset
 * properties read as empty strings rather than null. Values such as coordinates and balances are
 * stored as text, so callers must parse them before doing arithmetic. The generated equals,
 * hashCode and copy cover every property.
 */
data class SpeedManListBean(
    var activeNum: String = "",
    var address: String = "",
    var alipay: String = "",
    var area: String = "",
    var authImgUrl: String = "",
    var birthdate: String = "",
    var channelCode: String = "",
    var city: String = "",
    var cityUpdateTime: String = "",
    var createTime: String = "",
    var deviceId: String = "",
    var faceScore: String = "",
    var firstLatitude: String = "",
    var firstLongitude: String = "",
    var goldBalance: String = "",
    var headPortrait: String = "",
    var idCard: String = "",
    var invitationCode: String = "",
    var isPush: String = "",
    var isReal: String = "",
    var lastTime: String = "",
    var latitude: String = "",
    var loginPwd: String = "",
    var longitude: String = "",
    var lvMember: String = "",
    var marksBalance: String = "",
    var mobile: String = "",
    var nickName: String = "",
    var onlineState: String = "",
    var parentCode: String = "",
    var province: String = "",
    var realImgUrl: String = "",
    var realName: String = "",
    var registerIp: String = "",
    var sex: String = "",
    var status: String = "",
    var town: String = "",
    var updateTime: String = "",
    var userId: String = ""
)
