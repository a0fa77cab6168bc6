/*
 * Plain class, not a data class, so equals compares identity. Every property is a non-null Int or
 * String that starts at 0 or empty.
 */
package com.zentalio.common.bean

class CustomTcrlMiniCardBean {
    var userId = 0
    var headPortrait = ""
    var nickName = ""
    var sex = 0
    var status = 0
    var isReal = 0
    var age = 0
    var height = 0
    var weight = 0
    var remark = ""
    var city = ""
    var jobs = ""
    var videoUrl = ""
    var audioUrl = ""
    var resource = ""
    var dynamicCount = 0
    var mountsURL_Small = ""
    var txt_cost_money = ""
    var video_cost_money = ""
}
