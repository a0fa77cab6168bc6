/*
 * Request parameters that add only a user id to BaseParams.
 */
package com.zentalio.home.params

import com.zentalio.common.params.BaseParams

data class HomePopupParams(val userId: Int) : BaseParams()
