package com.zentalio.common.bean

/**
 * Identifies a sender and receiver pair by user ID, with cp holding their intimacy value as a
 * Double.
 */
data class GetCpBean (
    //sender 的用户Id
    var senderUserID: String,
    //receiver 的用户Id
    var receiverUserID: String,
    //亲密度
    var cp: Double
)
