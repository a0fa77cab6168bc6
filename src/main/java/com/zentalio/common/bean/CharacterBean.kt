/*
 * Id and name pair; as a data class, equals and hashCode use both.
 */
package com.zentalio.common.bean

data class CharacterBean(val id: Int, val name: String)
