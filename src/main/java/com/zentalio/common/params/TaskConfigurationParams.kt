/*
 * Pairs a task key string with an Int sex type as a BaseParams value.
 */
package com.zentalio.common.params

data class TaskConfigurationParams(
    val taskKey: String,
    val sexType: Int
) : BaseParams()
