/*
 * Wraps the code in AgreementParams inside RequestParams and returns the service's agreement
 * response unchanged. AgreementLoader builds one per load and calls invoke inside its lambda.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.AgreementBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.AgreementParams
import com.zentalio.common.params.RequestParams

internal class AgreementRequest(
    private val viewModel: CommonViewModel,
    private val code: String
) {
    suspend operator fun invoke(): BaseResp<AgreementBean> {
        return viewModel.service.requestGetAgreement(RequestParams(AgreementParams(code)))
    }
}
