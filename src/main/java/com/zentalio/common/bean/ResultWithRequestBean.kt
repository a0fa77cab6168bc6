/*
 * Pairs a BaseResp<T> result with an optional request object that defaults to null.
 */
package com.zentalio.common.bean

import com.zentalio.common.network.BaseResp

data class ResultWithRequestBean<T>(
    var result: BaseResp<T>,
    var request: Any? = null
)
