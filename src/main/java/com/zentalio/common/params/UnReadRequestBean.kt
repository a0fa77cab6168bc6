/*
 * Holds one account string and, unlike the other classes here, does not extend BaseParams.
 */
package com.zentalio.common.params

data class UnReadRequestBean(
    val To_Account:String

)
