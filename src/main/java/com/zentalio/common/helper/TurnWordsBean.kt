/*
 * One selectable chip: its label and whether it is selected.
 */
package com.zentalio.common.helper

data class TurnWordsBean(val name: String, var select: Boolean)
