package com.zentalio.mine.viewModel

import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.VipTopParams

/**
 *贵族列表
 *
 **/
internal suspend fun MineViewModel.requestVIPTOP(lv: Int, page: Int) =
        service.requestVIPTOP(
                RequestParams(
                        VipTopParams(
                                userId = loginInfo.userId, lv = lv, page = PageInfoParams(pageIndex = page)
                        )
                )
        )
