/*
 * Sends mountsId with loginInfo's userId to the mount setting service call and returns its
 * response unchanged.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.MountSettingParams

suspend fun MineViewModel.requestMountsSetting(mountsId: Int) =
    service.requestMountsSetting(RequestParams(MountSettingParams(userId = loginInfo.userId, mountsId = mountsId)))
