package com.zentalio.message.bean

/**
 * Every field defaults to an empty string, so the class can be built with no arguments and unset
 * fields are never null.
 */
data class GetSpeedRuleBean(
    /**
     * 创建时间
     */
    var createTime: String = "",

    /**
     * id
     */
    var id: String = "",

    /**
     * 性别要求
     */
    var sex: String = "",

    /**
     * 快速约会规则
     */
    var speedRuleTxt: String = "",

    /**
     * 快速约会类型
     */
    var speedType: String = ""
)
