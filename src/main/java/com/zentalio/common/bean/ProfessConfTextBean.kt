package com.zentalio.common.bean

/**
 * Description:配置文本信息
 */
data class ProfessConfTextBean(
        var content : String,
        val createTime: String,
        val id: Int,
        val options: List<String>,
        val parentId: Int,
        val type: Int
)
