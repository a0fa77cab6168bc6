/*
 * Holds a mount-setting response: data string, message text and integer success code.
 */
package com.zentalio.mine.bean

data class MountSettingBean(
    val data: String,
    val message: String,
    val success: Int
)
