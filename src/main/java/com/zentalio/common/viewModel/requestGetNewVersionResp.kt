/*
 * Asks the service for the newest version, passing the logged-in user's sex directly instead of a
 * params wrapper.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.VersionBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestGetNewVersionResp(): BaseResp<VersionBean> {

    return service.requestGetNewVersion(sex = loginInfo.sex)
}
