/*
 * Forwards an agreement-list lookup for the given code to the service and returns its response
 * unchanged.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.AgreementBean
import com.zentalio.common.network.BaseResp

suspend fun CommonViewModel.requestGetAgreementListRequest(code: String) : BaseResp<List<AgreementBean>> =
    service.requestGetAgreementList(code)
