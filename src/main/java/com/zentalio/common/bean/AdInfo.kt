/*
 * Four nullable place strings; as a data class, equality compares all four.
 */
package com.zentalio.common.bean

data class AdInfo(val province: String?, val city: String?, val district: String?, val adcode: String?)
