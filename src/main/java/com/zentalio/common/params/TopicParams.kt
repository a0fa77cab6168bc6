/*
 * Pairs a keyword with a PageInfoParams value, so the paging settings travel nested inside this
 * object.
 */
package com.zentalio.common.params

data class TopicParams(
    val keyWord: String,
    val page: PageInfoParams
) : BaseParams()
