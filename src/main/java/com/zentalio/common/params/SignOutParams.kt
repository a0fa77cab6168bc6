/*
 * Wraps a single required user id as a BaseParams subclass, the same shape as SigInParams.
 */
package com.zentalio.common.params

data class SignOutParams(
    val userId: Int
) : BaseParams()
