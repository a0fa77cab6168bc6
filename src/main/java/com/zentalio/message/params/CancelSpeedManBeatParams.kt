/*
 * Request parameters holding a user id, a destination user id and a room type.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class CancelSpeedManBeatParams (val userId :Int,val destUserId: Int,val roomType :Int): BaseParams()
