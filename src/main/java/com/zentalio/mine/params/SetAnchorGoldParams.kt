/*
 * Carries a user id, a setting type string, a price and a minimum as one read-only value.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class SetAnchorGoldParams(val userId: Int, val setType: String, val price: Int, val min: Int) : BaseParams()
