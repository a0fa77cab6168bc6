/*
 * Generic response wrapper holding a payload, message, code, error and DataState.
 */
package com.zentalio.common.network

/**
 * Global http BaseResp
 *
 * @param T
 */
class BaseResp<T> {

    val status: Int = -1
    val result: T? = null
    var msg: String = ""
    var code: Int = -1
    var error: Throwable? = null

    var dataState: DataState = DataState.STATE_DEFAULT

    val isSuccess: Boolean
        get() {
            // Only code 200 counts as success; status is ignored.
            return this.code == 200
        }

}
