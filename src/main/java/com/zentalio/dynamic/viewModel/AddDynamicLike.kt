/*
 * Sends a like request for a dynamic. It puts the logged-in user's id in front of the caller's
 * five arguments, wraps them in RequestParams and returns the service response as is.
 */
package com.zentalio.dynamic.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.dynamic.params.AddDynamicLikeParams

suspend fun DynamicViewModel.addDynamicLike(dynamicId:Int,isExt:Int,isFabulous:Int,subjectId:String,tag:String): BaseResp<Result> {
    return service.requestAddDynamicLike(RequestParams(AddDynamicLikeParams(loginInfo.userId,dynamicId,isExt,isFabulous,subjectId,tag)))
}
