package com.zentalio.common.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.SetToIsVisibleParams

/**
 * @desc 设置对指定用户的隐藏状态
 */

suspend fun CommonViewModel.setToItsHideCall(userId: Int, destUserId: Int, isOpen: Int) = service.SetToItsHide(
    RequestParams(
        SetToIsVisibleParams(
            userId = userId,
            destUserId =  destUserId,
            isOpen = isOpen
        )
    )
)
