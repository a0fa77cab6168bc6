/*
 * Pairs a nullable message with an Int success that defaults to 0.
 */
package com.zentalio.common.bean

data class Result(
        val success:Int = 0,
        val message:String?
)
