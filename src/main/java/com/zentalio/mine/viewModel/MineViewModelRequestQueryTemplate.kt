/*
 * Passes loginInfo's userId straight to service.requestQueryTemplate, with no RequestParams
 * wrapper.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.support.loginInfo

suspend fun MineViewModel.requestQueryTemplate() = service.requestQueryTemplate(userId = loginInfo.userId)
