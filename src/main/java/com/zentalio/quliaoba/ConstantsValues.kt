package com.zentalio.quliaoba

/** Pages of the message tab named by the "go_to_friend_apply" event. */
object ConstantsValues {
    const val to_message = 0
    const val To_emiliang = 1
}
