/*
 * Request parameters pairing a user id with page information for call logs.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

data class CallLogParams (val userId :Int,val page: PageInfoParams): BaseParams()
