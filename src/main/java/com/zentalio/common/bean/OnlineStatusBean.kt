/*
 * Carries an action status, error code and message, errors and query results.
 */
package com.zentalio.common.bean

data class OnlineStatusBean(
    val ActionStatus: String,
    val ErrorCode: Int,
    val ErrorInfo: String,
    val ErrorList: List<Error>,
    val QueryResult: List<QueryResult>
)
