/*
 * Carries one request: data is fixed at construction, while the other fields stay mutable.
 */
package com.zentalio.common.bean

data class TXCloudRequestInfo(
    val data: String = "",
    var key: String = "",
    var type: String = "",
    var mediaType: Int = 1,
    var position: Int = 0
)
