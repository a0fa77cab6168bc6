/*
 * Runs the chat text request with optional loading signals around it. When needLoading is true, a
 * start state goes to loadingLiveData, then GetChatTextRequest's execute is passed to executeResp
 * together with getChatTextData, then an end state is posted.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.bean.LoadingInfo

class GetChatTextLoader(
    private val needLoading: Boolean,
    private val viewModel: MessageViewModel,
    private val sex: Int,
    private val pageSize: Int
) {
    suspend fun execute() {
        if (needLoading) {
            viewModel.loadingLiveData.postValue(LoadingInfo(true, needLoading))
        }
        viewModel.executeResp(
            GetChatTextRequest(viewModel, sex, pageSize)::execute,
            viewModel.getChatTextData
        )
        // The end state is only posted once executeResp returns; if it throws, nothing here posts
        // it.
        if (needLoading) {
            viewModel.loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }
}
