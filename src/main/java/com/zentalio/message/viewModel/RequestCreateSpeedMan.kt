/*
 * Wraps the user, frequency and room type in RequestParams and returns the service's BaseResp
 * unchanged.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.message.params.CreatSpeedManBeatParams

//创建速配男心跳
suspend fun MessageViewModel.requestCreateSpeedMan(userId: Int, frequency: Int, roomType: Int): BaseResp<Result> {
    // All three values are Ints, so swapping their order still compiles.
    val params = RequestParams(
        CreatSpeedManBeatParams(userId, frequency, roomType)
    )
    return service.requestCreateSpeedMan(params)
}
