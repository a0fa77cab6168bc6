/*
 * Sign-in result; type and points are mutable, the success flag is not.
 */
package com.zentalio.common.bean

data class SignInBean(
    val signSuccess: Int,
    var signType: Int,
    var points: Int,
)
