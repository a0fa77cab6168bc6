/*
 * Sends device and channel details to the service's download endpoint. It packs the five
 * constructor values into PlatformDownParams in declaration order and returns the
 * PlatformDownloadBean response.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.PlatformDownloadBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.PlatformDownParams
import com.zentalio.common.params.RequestParams

internal class DownloadRequest(
    private val viewModel: CommonViewModel,
    private val equipmentId: String,
    private val channelCode: Int,
     private val mobile: String,
     private val mobileBrand: String,
    private val mobileNo: String
) {
    suspend operator fun invoke(): BaseResp<PlatformDownloadBean> {
        // No loginInfo field is sent, so this call uses only what the caller supplies. mobile,
        // mobileBrand and mobileNo are adjacent Strings, so passing them in the wrong order would
        // still compile.
        return viewModel.service.requestDownload(
            RequestParams(
                PlatformDownParams(
                    equipmentId,
                    channelCode,
                    mobile,
                    mobileBrand,
                    mobileNo
                )
            )
        )
    }
}
