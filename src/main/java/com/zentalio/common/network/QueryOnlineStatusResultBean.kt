/*
 * Carries a parsed online-status reply: action status, error code, error info, an error list and
 * per-account results.
 */
package com.zentalio.common.network

data class QueryOnlineStatusResultBean(
    var ActionStatus: String,
    var ErrorCode: String,
    var ErrorInfo: String,
    var ErrorList: List<Error>,
    var QueryResult: List<QueryResult>
)
