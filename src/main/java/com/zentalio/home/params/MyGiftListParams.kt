/*
 * Gift list request parameters that add only a user id to BaseParams.
 */
package com.zentalio.home.params

import com.zentalio.common.params.BaseParams

data class MyGiftListParams(val userId: Int) : BaseParams()
