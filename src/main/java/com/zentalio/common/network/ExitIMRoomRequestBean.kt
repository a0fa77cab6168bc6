/*
 * Holds seven mutable, nullable string fields for an exit-room request, each starting as an empty
 * string.
 */
package com.zentalio.common.network

data class ExitIMRoomRequestBean(
    var Action: String? = "",
    var Version: String? = "",
    var Region: String? = "",
    var SdkAppId: String? = "",
    var RoomId: String? = "",
    var Authorization: String? = "",
    var Timestamp: String? = "",
)
