/*
 * Holds an agreement's code, title, content and an integer isServiceCore value.
 */
package com.zentalio.common.bean

data class AgreementBean(
    val code: String,
    val `title`: String,
    val `content`: String,
    val isServiceCore: Int
)
