/*
 * Request parameters with room id, sender and receiver ids, call count and type.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class CallHeartBeatParams (val roomId:Int,val sendUserId:Int,val receiveUserId:Int,val callCount:Int,val type:Int) :BaseParams()
