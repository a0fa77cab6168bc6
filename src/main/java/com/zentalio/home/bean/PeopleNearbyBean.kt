/*
 * Pairs a list of PeopleNearbyItemBean entries with its PageInfoParams paging data.
 */
package com.zentalio.home.bean

import com.zentalio.common.params.PageInfoParams

data class PeopleNearbyBean(
    val list: List<PeopleNearbyItemBean>,
    val page: PageInfoParams
)
