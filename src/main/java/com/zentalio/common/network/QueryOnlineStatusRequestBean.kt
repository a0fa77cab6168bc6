/*
 * Holds the account strings to query; To_Account is a var, so it can be reassigned after
 * construction.
 */
package com.zentalio.common.network

data class QueryOnlineStatusRequestBean(
    var To_Account: List<String>
)
