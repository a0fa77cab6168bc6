/*
 * Wraps one search response: string count and status fields plus a list of Poi records.
 */
package com.zentalio.common.bean

data class PoiSearchBean( val count: String,
                          val info: String,
                          val infocode: String,
                          val pois: List<Poi>,
                          val status: String)
