/*
 * Holds a single invite code string, which must be non-null.
 */
package com.zentalio.login.bean

data class InviCodeBean (
    /**
     * 邀请码
     */
    val inviCode: String
)
