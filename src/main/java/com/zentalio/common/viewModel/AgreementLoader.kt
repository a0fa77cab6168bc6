/*
 * Fetches the agreement for a code through AgreementRequest and hands the response to executeResp
 * with agreementData as its target, posting a loading start before and a loading end after, but
 * only when needLoading is set.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.LoadingInfo

internal class AgreementLoader (
    private val viewModel: CommonViewModel,
    private val needLoading: Boolean,
    private val code: String
) {
    suspend operator fun invoke() {
        if (needLoading) viewModel.loadingLiveData.postValue(LoadingInfo(true, needLoading))
        viewModel.executeResp({ AgreementRequest(viewModel,code).invoke() }, viewModel.agreementData)
        // This post comes after executeResp returns, so the end flag follows the finished request.
        if (needLoading) viewModel.loadingLiveData.postValue(LoadingInfo(false, needLoading))
    }
}
