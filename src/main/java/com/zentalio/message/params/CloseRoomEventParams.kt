/*
 * Request parameters holding a room id and the id of the user going out.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class CloseRoomEventParams(val roomId:Int,val outUserId:Int) :BaseParams()
