package com.zentalio.common.bean

/**
 * @param icon  图标
 * @param currencyType 金币类型
 **/
data class TaskConfigurationBean(
        val id: Int,
        val taskKey: String,
        val taskName: String,
        val icon: String,
        val taskType: Int,
        val rewardsGold: Double,
        val remark: String,
        val rewardType: Int,
        val createTime: String,
        val currencyType: Int,
        val isDel: Int,
        val sexType: Int,
        val status: Int,
        val retStatus: Int,
        val isCompleted:Int
) {}
