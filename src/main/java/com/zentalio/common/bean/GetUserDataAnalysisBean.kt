package com.zentalio.common.bean

import java.io.Serializable

/**
 * @describe 用戶數據分析
 */
data class GetUserDataAnalysisBean(
    /**
     * 当日接单率
     */
    var dayFirstReplyRate: String = "",
    /**
     * 当日接单率备注
     */
    var dayFirstReplyRateRemark: String = "",
    /**
     * 手动打招呼
     */
    var manualSayHi: String = "",
    /**
     * manualSayHi备注
     */
    var manualSayHiRemark: String = "",
    /**
     * 当日在线时长
     */
    var onlineTime: String = "",
    /**
     * 当日在线时长备注
     */
    var onlineTimeRemark: String = "",
    /**
     * 状态
     */
    var status: String = "",
    /**
     * 当日通话率
     */
    var todayCallRate: String = "",
    /**
     * 当日通话率备注
     */
    var todayCallRateRemark: String = "",
    /**
     * 用户ID
     */
    var userId: String = ""
) : Serializable {
}
