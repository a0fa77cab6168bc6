/*
 * Immutable list query of user, query type, province, city, search text, subject (defaulting to 0)
 * and paging.
 */
package com.zentalio.common.params

data class DynamicListParams(
    val userId: Int,
    val queryType: Int,
    val dwellProvince: String,
    val dwellCity: String,
    val search: String,
    val subjectId: Int = 0,
    val page: PageInfoParams

) : BaseParams()
