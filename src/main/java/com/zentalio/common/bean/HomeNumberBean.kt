/*
 * Groups six read-only integer counts into one data class for comparison and copying.
 */
package com.zentalio.common.bean

data class HomeNumberBean(
    val videoNum: Int,
    val voiceNum: Int,
    val boxNum: Int,
    val fGroupNum: Int,
    val bGroupNum: Int,
    val taskNum: Int,
)
