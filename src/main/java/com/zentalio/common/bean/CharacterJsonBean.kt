/*
 * Wraps a mutable list of CharacterBean, which is empty when none is given.
 */
package com.zentalio.common.bean

data class CharacterJsonBean(
    val character: MutableList<CharacterBean> = arrayListOf()
)
