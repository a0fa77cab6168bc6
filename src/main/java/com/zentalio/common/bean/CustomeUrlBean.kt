/*
 * Wraps one string field that can be reassigned, since data is var.
 */
package com.zentalio.common.bean

data class CustomeUrlBean(
    var data: String
)
