/*
 * Asks the service to create an order for mountsId under loginInfo's userId and returns its
 * response unchanged.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.MountCreateOrderParams

suspend fun MineViewModel.requestMountCreateOrder(mountsId: Int) =
    service.requestMountCreateOrder(RequestParams(MountCreateOrderParams(mountsId = mountsId, userId = loginInfo.userId)))
