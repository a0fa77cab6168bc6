/*
 * Pairs one account identifier with its status inside an online-status query reply.
 */
package com.zentalio.common.network

data class QueryResult(
    var Status: String,
    var To_Account: String
)
