/*
 * Suspending extension on MineViewModel that wraps the template id in DeleteTemplateParams inside
 * RequestParams and returns the service's typed response.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.mine.bean.CreateTemplateBean
import com.zentalio.mine.params.DeleteTemplateParams

suspend fun MineViewModel.deleteTemplateRequest(id: Int): BaseResp<CreateTemplateBean> = service.requestDeleteTemplate(RequestParams(DeleteTemplateParams(id)))
