/*
 * A plain class rather than a data class, so equality compares references, not type and url.
 */
package com.zentalio.mine.bean

class PerfectMyVideoOrAudioBean(val type : Int, val url : String)
