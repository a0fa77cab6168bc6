/*
 * Carries an activity's times, rules, links and gift ids, all kept as text.
 */
package com.zentalio.home.bean

/**
 * Every property is a mutable String defaulting to empty, so no-argument construction works.
 */
data class ActivityInfoBean(
    var activityCode: String = "",
    var activityDate: String = "",
    var activityUrl: String = "",
    var boyRule: String = "",
    var createTime: String = "",
    var endTime: String = "",
    var giftIds: String = "",
    var id: String = "",
    var isShow: String = "",
    var mainDiagramUrl: String = "",
    var modifyTime: String = "",
    var ruleTxt: String = "",
    var startTime: String = "",
    var title: String = "",
    var womanRule: String = "",
)
