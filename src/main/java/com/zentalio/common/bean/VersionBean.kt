/*
 * Update info where isForceUpdate is an Int, not a Boolean, defaulting to 0.
 */
package com.zentalio.common.bean

data class VersionBean(
    val version: String = "",
    val updateContext: String? = null,
    val isForceUpdate: Int = 0,
    val url: String = ""
)
