package com.zentalio.message.bean

/**
 * QuickType defaults to the string "0" while QuickState defaults to an empty string.
 */
data class QuickDatingBinderBean(
    var QuickState: String = "",

    var QuickType: String = "0"
)
