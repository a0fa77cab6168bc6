/*
 * Wraps the service's invite-rule fetch as a suspend function object, invoked like a zero-argument
 * suspend lambda.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.mine.bean.GetUserInviteRuleBean

internal class GetUserInviteRuleAction(val model: MineViewModel) : suspend () -> BaseResp<GetUserInviteRuleBean> {
    override suspend fun invoke(): BaseResp<GetUserInviteRuleBean> {
        return model.service.GetUserInviteRule()
    }
}
