/*
 * Holds two required strings, Status and To_Account, with no defaults.
 */
package com.zentalio.common.bean

data class QueryResult(
    val Status: String,
    val To_Account: String
)
