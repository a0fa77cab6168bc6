/*
 * Pairs an integer isShow value with the rule image URL string.
 */
package com.zentalio.mine.bean

data class GetUserInviteRuleBean(
    val isShow: Int,
    val ruleImgUrl: String
)
