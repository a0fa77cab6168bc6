/*
 * Submits a complaint about another user, adding the logged-in user's id as userId and passing
 * every other argument unchanged into ComplaintsParams.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.ComplaintsParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestComplaintsRequest(

    destUserId:Int, nickName:String, mobile:String, type:Int,
    busId:String, busTitle:String, content:String, imageUrl:String
):BaseResp<Result>{
   // String arguments such as mobile and imageUrl are sent as given, and nothing here checks them
   // for blank values.
   return  service.requestComplaints(RequestParams(ComplaintsParams(
        userId =loginInfo.userId,
        destUserId = destUserId,
        nickName = nickName,
        mobile = mobile,
        type = type,
        busId = busId,
        busTitle = busTitle,
        content = content,
        imageUrl = imageUrl
    )))
}
