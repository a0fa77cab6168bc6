/*
 * Pairs a call type, 1 unless given, with a mutable list of SpeedManListBean entries.
 */
package com.zentalio.message.bean

data class QuickDatingUsersRootBean(
    var callType: Int = 1,
    var list: MutableList<SpeedManListBean>,
)
