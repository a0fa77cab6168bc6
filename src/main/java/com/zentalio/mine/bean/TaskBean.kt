/*
 * Holds one task record; receiveStatus is its only var, so it alone can change after construction.
 */
package com.zentalio.mine.bean

data class TaskBean(
    val id: Int,
    val taskKey: String,
    val taskName: String,
    val currencyType: Int,
    val sexType: Int,
    val icon: String,
    val taskType: Int,
    val rewardsGold: Int,
    val remark: String,
    val rewardType: Int,
    var receiveStatus: Int
)
