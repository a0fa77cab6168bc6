/*
 * Bundles user, location, filter, age-range and paging fields for one nearby-people request.
 */
package com.zentalio.home.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

/**
 * Coordinates default to 0.0 and sex to -10 when not passed.
 */
data class PeopleNearbyParams(
    val userId: Int, val latitude: Double = 0.0, val longitude: Double = 0.0, val province: String? = "",
    val sex: Int? = -10, val type: Int, val ran: Int?, val channelCode: Int?, val innerVersion: Int?,
    val ageQuery:List<AgeQuery>,
    val page: PageInfoParams
): BaseParams()
