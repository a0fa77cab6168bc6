/*
 * Holds a download response's data string, message and integer success flag.
 */
package com.zentalio.common.bean

data class PlatformDownloadBean(
    val data: String,
    val message: String,
    val success: Int
)
