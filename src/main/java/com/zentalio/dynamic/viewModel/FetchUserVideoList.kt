/*
 * Loads one page of a given user's videos. It sends remUserId, a sex value derived from myInfo and
 * the page index.
 */
package com.zentalio.dynamic.viewModel

import com.zentalio.common.bean.VideoShowLIstBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.myInfo
import com.zentalio.dynamic.params.GetVideoShowListParams

suspend fun DynamicViewModel.fetchUserVideoList(remUserId:Int,page:Int): BaseResp<VideoShowLIstBean> {
    // A value of 1 gives 2, and any other value, such as 2 or 0, gives 1.
    val sex = if (myInfo.sex == 1) 2 else 1
    return service.getUserVideoList(RequestParams(GetVideoShowListParams(remUserId,sex, page = PageInfoParams(pageIndex = page))))
}
