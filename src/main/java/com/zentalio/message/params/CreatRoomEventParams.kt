/*
 * Request parameters with user id, frequency, room type, destination user id and room id.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class CreatRoomEventParams(val userId :Int,val frequency:Int,val roomType :Int,val destUserId :Int,val roomId :Int) : BaseParams()
